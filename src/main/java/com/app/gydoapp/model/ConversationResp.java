/*
 * Gson target for the conversation-list reply; getConversation returns the held list, or null when
 * the "conversation" key is missing, and success has no getter.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the conversation-list call; the threads come under the "conversation" key.
 */
public class ConversationResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("conversation")
    private List<ConversationInfo> conversation;

    public List<ConversationInfo> getConversation() {
        return conversation;
    }
}
