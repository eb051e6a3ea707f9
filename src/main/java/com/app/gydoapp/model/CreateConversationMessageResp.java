/*
 * Gson maps the reply's success flag and the stored message into these two fields. Because success
 * is a boxed Boolean, it stays null when the key is absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the send-message call: the stored message under "conversation".
 */
public class CreateConversationMessageResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("conversation")
    private MessageInfo conversation;
}
