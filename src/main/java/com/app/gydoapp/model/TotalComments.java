/*
 * Comment bean with getters for display and setters for building one locally. id has no setter, so
 * a hand-built comment keeps a null id.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment on a feed entry. Serializable because it sits inside feed items that travel in
 * Intents; the screens also build one by hand for a comment just posted (no id yet).
 */
public class TotalComments implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Write-only: setUserId stores it and toString prints it, but there is no getter.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * The JSON key is user_img, so keep the SerializedName when renaming the field.
     */
    @Expose
    @SerializedName("user_img")
    private String userImg;
    @Expose
    @SerializedName("comments")
    private String comments;

    public TotalComments() {
    }

    /**
     * Null for a comment built locally, so don't use it as a key for such comments.
     */
    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        // Labels the camelCase fields with their JSON key names.
        return "ClassPojo [id = " + id + ", user_id = " + userId + ", username = " + username +
                ", user_img = " + userImg + ", comments = " + comments + "]";
    }
}
