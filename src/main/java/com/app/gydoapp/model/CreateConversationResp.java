/*
 * Holds the parsed create-conversation reply. Only the thread is exposed, through getConversation;
 * success is a boxed Boolean that is null when its key is missing.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the create-conversation call: the (new or existing) thread under "conversation".
 */
public class CreateConversationResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("conversation")
    private ConversationInfo conversation;

    /**
     * Returns null when the reply has no conversation key, so check the result before reading the
     * thread.
     */
    public ConversationInfo getConversation() {
        return conversation;
    }
}
