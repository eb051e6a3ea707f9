/*
 * Gson target for one page of messages; success has no getter and stays null when its key is
 * absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a conversation's messages under the "conversation" key, newest first. Gson fills
 * the list with an ArrayList, which the chat screen reverses in place.
 */
public class ConversationMessageResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("conversation")
    private List<MessageInfo> conversation;

    /**
     * Returns the held list, not a copy, so reversing it changes this reply too.
     */
    public List<MessageInfo> getConversation() {
        return conversation;
    }
}
