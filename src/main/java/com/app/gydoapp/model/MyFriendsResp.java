/*
 * Parses the friends-style replies, whose user list sits under the message key rather than data.
 * getMessage hands back that list itself.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the friends, friends-of-friends and birthday-friends calls; the users come under the
 * "message" key.
 */
public class MyFriendsResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Gson fills this with an ArrayList; callers cast it to ArrayList and remove from it.
     */
    @Expose
    @SerializedName("message")
    private List<LoginResponse.UserData> message;

    /**
     * Null when the key is missing. The list is returned uncopied, so removing users changes this
     * response.
     */
    public List<LoginResponse.UserData> getMessage() {
        return message;
    }
}
