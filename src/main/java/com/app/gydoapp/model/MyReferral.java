/*
 * Read-only record that Gson fills for one referred user: id, username, first name, image and
 * sign-up time. Only the last four have getters.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One user who signed up through the current user's referral link.
 */
public class MyReferral implements Serializable {

    /**
     * Parsed from the reply but has no getter.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * The key is the camelCase firstName, unlike the snake_case created_at beside it, so keep the
     * SerializedName exactly as is.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * Image name or URL as the server stores it; pass it through AppUtils.getUserImage to load.
     */
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * When the referred user signed up, in the format the app's date helpers read.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returned as the raw string. Nothing here parses or validates the date.
     */
    public String getCreated_at() {
        return created_at;
    }
}
