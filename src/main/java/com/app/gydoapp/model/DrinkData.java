/*
 * Two-field Gson holder with a toString for logging. Because success is a boxed Boolean, it prints
 * as null, not false, when the key was absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the guest-code claim and thank-you message calls; callers only check the HTTP status.
 */
public class DrinkData implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", message = " + message + "]";
    }
}
