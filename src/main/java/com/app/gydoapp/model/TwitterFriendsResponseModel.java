/*
 * Gson target for one page of followed users, with long cursors for paging. Neither class has
 * accessors.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of Twitter's friends/list reply: the followed users plus the paging cursors.
 */
public class TwitterFriendsResponseModel implements Serializable {

    @Expose
    @SerializedName("users")
    private List<TwitterUser> users;
    /**
     * 0 when there is no further page.
     */
    @Expose
    @SerializedName("next_cursor")
    private long nextCursor;
    /**
     * Kept as a long like next_cursor. A missing key reads as 0.
     */
    @Expose
    @SerializedName("previous_cursor")
    private long previousCursor;

    public static class TwitterUser implements Serializable {

        /**
         * A long, so the numeric account id is held without truncation to int.
         */
        @Expose
        @SerializedName("id")
        private long id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("screen_name")
        private String screenName;
        /**
         * Maps the https variant of the profile image URL.
         */
        @Expose
        @SerializedName("profile_image_url_https")
        private String profileImageUrl;
    }
}
