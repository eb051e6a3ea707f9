/*
 * Mutable bean for a chat message. Its getters and setters let Gson fill it, or code build it
 * field by field from a push payload. Keys match the server's snake_case names, and toString
 * prints every field for logging.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chat message, as listed by the server, nested in ConversationInfo, parsed from a push
 * payload and posted on the EventBus. Serializable because ConversationInfo travels in Intents.
 */
public class MessageInfo implements Serializable {

    @Expose
    @SerializedName("conversation_id")
    private String conversation_id;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    /**
     * The other party of the conversation, paired with user_id as the sender side.
     */
    @Expose
    @SerializedName("friend_id")
    private String friend_id;
    /**
     * Text for TEXT messages, the file URL for IMAGE and VIDEO messages.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * One of the Constants.MSG_TYPE names: TEXT, IMAGE or VIDEO.
     */
    @Expose
    @SerializedName("msg_type")
    private String msg_type;
    @Expose
    @SerializedName("mime")
    private String mime;
    /**
     * Seconds since the epoch, as a string.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * A primitive int, so a missing key reads as 0. Only a setter exists for it.
     */
    @Expose
    @SerializedName("is_read")
    private int is_read;

    /**
     * No-argument constructor for building a message field by field, as from a push payload.
     */
    public MessageInfo() {
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * What this text means depends on msg_type, so set both together when building a message by
     * hand.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_type() {
        return msg_type;
    }

    /**
     * Stored as given. Nothing here checks it against the TEXT, IMAGE and VIDEO names.
     */
    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * The mime type has a setter only. toString is the one place this class reads it.
     */
    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Stored as given with no conversion, so pass seconds to keep it consistent with parsed
     * messages.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    @Override
    public String toString() {
        return "ClassPojo [conversation_id = " + conversation_id + ", user_id = " + user_id + ", friend_id = " + friend_id +
                ", message = " + message + ", msg_type = " + msg_type + ", mime = " + mime + ", created_at = " + created_at +
                ", is_read = " + is_read + "]";
    }
}
