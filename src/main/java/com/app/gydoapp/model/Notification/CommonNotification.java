/*
 * Success flag and message that Gson fills from the set-notification reply. toString renders both
 * for the log line.
 */
package com.app.gydoapp.model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the set-notification call; it is only logged.
 */
public class CommonNotification implements Serializable {

    /**
     * A primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", message = " + message + "]";
    }
}
