/*
 * Read-only activity-stream entry that Gson fills from snake_case keys into camelCase fields.
 * Every field has a getter and none has a setter.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the GYDO activity stream. cases tells the kind of entry ("crowdfund",
 * "buy_drink", "untappd", ...); reason belongs to crowdfund entries and description to
 * buy_drink entries.
 */
public class StoryGydoModel implements Serializable {

    @Expose
    @SerializedName("cases")
    private String cases;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("show_text")
    private String showText;
    /**
     * Null on entries of other kinds, so check getCases before reading it.
     */
    @Expose
    @SerializedName("reason")
    private String reason;
    /**
     * Null outside buy_drink entries, so check getCases before reading it.
     */
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Null when the entry has no images key, so check it before iterating.
     */
    @Expose
    @SerializedName("images")
    private List<String> images;

    /**
     * Raw string with no validation, so an unknown kind passes through unchanged.
     */
    public String getCases() {
        return cases;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Returned as sent. Nothing here parses the time.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getShowText() {
        return showText;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }
}
