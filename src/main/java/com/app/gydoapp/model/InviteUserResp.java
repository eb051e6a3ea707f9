/*
 * Gson fills a boxed success flag and a message here. Neither field has an accessor.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the invite-users call; callers only check the HTTP status.
 */
public class InviteUserResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
}
