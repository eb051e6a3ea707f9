/*
 * Extra Twitter REST endpoints reached through MyTwitterApiClient: a form-encoded direct message
 * post and a friends list lookup by user id.
 */
package com.app.gydoapp.Other;

import com.app.gydoapp.model.TwitterFriendsResponseModel;
import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceListeners {
    /**
     * The leading slash makes this path resolve from the host root, unlike the relative friends
     * path below.
     */
    @FormUrlEncoded
    @POST("/1.1/direct_messages/new.json?tweet_mode=extended&include_cards=true&cards_platform=TwitterKit-13")
    Call<Tweet> sendPrivateMessage(@Field("user_id") Long id,@Field("screen_name")String name, @Field("text") String text);

    @GET("1.1/friends/list.json")
    Call<TwitterFriendsResponseModel> list(@Query("user_id") long id);
}
