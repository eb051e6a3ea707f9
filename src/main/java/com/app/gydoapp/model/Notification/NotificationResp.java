/*
 * One reply shape is shared by several notification calls. Which field carries content depends on
 * the call, so each caller reads only getData or getCount. Each NotificationInfo holds one row,
 * with its read, requested and paid flags as ints and its payload kept as raw text.
 */
package com.app.gydoapp.model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the notification list, read-all and unread-chat-count calls. The list calls fill
 * "data"; the chat-count call fills "count".
 */
public class NotificationResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Numeric string, e.g. "3".
     */
    @Expose
    @SerializedName("count")
    private String count;
    /**
     * Gson fills this with an ArrayList; callers cast it to ArrayList.
     */
    @Expose
    @SerializedName("data")
    private List<NotificationInfo> data;

    /**
     * Returns the text unparsed, or null on replies without a count key. Parse it before doing
     * arithmetic.
     */
    public String getCount() {
        return count;
    }

    /**
     * Null when the reply has no data key. The list is returned uncopied.
     */
    public List<NotificationInfo> getData() {
        return data;
    }

    /**
     * One notification. type is a code string ("101" drink request, "102" drink payment, "601",
     * ...); data is the payload as JSON text, parsed by the screen per type.
     */
    public static class NotificationInfo implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("data")
        private String data;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        /**
         * is_read, is_requested and is_paid are primitive ints, so a missing key reads as 0.
         */
        @Expose
        @SerializedName("is_read")
        private int is_read;
        @Expose
        @SerializedName("is_requested")
        private int is_requested;
        @Expose
        @SerializedName("is_paid")
        private int is_paid;

        public String getId() {
            return id;
        }

        /**
         * A raw code string with no validation here, so unknown codes pass through unchanged.
         */
        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Raw JSON text, not an object. Parse it according to getType before use, since its shape
         * changes per type.
         */
        public String getData() {
            return data;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_requested() {
            return is_requested;
        }

        public int getIs_paid() {
            return is_paid;
        }
    }
}
