/*
 * Gson target holding the random-feed lines as plain strings. getMessage returns that list, or
 * null when the message key is missing.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the random-feed call: the ticker lines under "message".
 */
public class RandomFeedResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private List<String> message;

    public List<String> getMessage() {
        return message;
    }
}
