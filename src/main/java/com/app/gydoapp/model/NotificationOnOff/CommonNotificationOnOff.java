/*
 * Holds the per-type notification switches as a list of type/status string pairs. getSuccess and
 * getData expose them, and toString prints the whole list through each entry's own toString. The
 * same class reads both the live reply and the cached copy, so renaming a SerializedName would
 * break already cached data.
 */
package com.app.gydoapp.model.NotificationOnOff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the notification-settings call: one entry per notification type with its on/off
 * status. Also cached as JSON under the "NotificationSettings" key and read back with Gson.
 */
public class CommonNotificationOnOff implements Serializable {

    /**
     * A primitive, so a cached copy without the key reads back as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private List<NotificationSetting> data;

    public boolean getSuccess() {
        return success;
    }

    public List<NotificationSetting> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", data = " + data + "]";
    }

    /**
     * type is the notification kind ("0" for the general switch); status is "1" for on, "0" for
     * off.
     */
    public static class NotificationSetting implements Serializable {

        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("status")
        private String status;

        public String getType() {
            return type;
        }

        public String getStatus() {
            // Returns the raw string. Nothing here checks that it is "1" or "0", so compare the
            // string rather than assuming a boolean.
            return status;
        }

        @Override
        public String toString() {
            return "ClassPojo [type = " + type + ", status = " + status + "]";
        }
    }
}
