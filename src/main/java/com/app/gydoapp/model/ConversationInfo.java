/*
 * Gson model of one chat conversation summary: its id, the friend's id, name and image, who
 * created it and when, an unread count, the latest message as a nested MessageInfo, and mime and
 * message type strings. Every value is stored as received, and only the unread count is converted
 * on read.
 */
package com.app.gydoapp.model;

import com.app.gydoapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConversationInfo implements Serializable {

    @SerializedName("conversation_id")
    private String conversation_id;
    @SerializedName("friend_id")
    private String friend_id;
    @SerializedName("friend_name")
    private String friend_name;
    @SerializedName("friend_image")
    private String friend_image;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("created_by")
    private String created_by;
    @SerializedName("unread")
    private String unread;
    @SerializedName("message")
    private MessageInfo message;
    @SerializedName("mime")
    private String mime;
    @SerializedName("msg_type")
    private String msg_type;

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getFriend_image() {
        return friend_image;
    }

    public void setFriend_image(String friend_image) {
        this.friend_image = friend_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Returns 0 when AppUtils.isNotEmpty reports the text as empty; otherwise parses it, so "3"
     * gives 3, while text that is not a whole number, such as "3.0", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getUnread() {
        return AppUtils.isNotEmpty(this.unread) ? Integer.parseInt(this.unread) : 0;
    }

    /**
     * Takes the raw string, while getUnread returns the parsed int, so a value set here is only
     * checked when it is read.
     */
    public void setUnread(String unread) {
        this.unread = unread;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
