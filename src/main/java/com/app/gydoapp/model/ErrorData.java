/*
 * A success/message pair that Gson can fill. Its setters also let code build one by hand, for
 * example to post a signal with only a message set.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain success/message reply. Also parsed from error bodies ({"message": "..."}) and posted on
 * the EventBus as a signal, e.g. message "RefreshDrinksBadge".
 */
public class ErrorData implements Serializable {

    /**
     * A primitive boolean, so a reply without the key parses as false rather than null.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;

    public ErrorData() {
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Set the message text that receivers compare against when the object is used as a signal.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", message = " + message + "]";
    }
}
