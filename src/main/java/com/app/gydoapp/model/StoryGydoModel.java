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
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("images")
    private List<String> images;

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
