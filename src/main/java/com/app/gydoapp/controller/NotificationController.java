/*
 * Reads and updates a user's notification settings through the Retrofit Api and forwards each
 * result to the ResponseInterface given at construction. The read call sends a user id and expects
 * a CommonNotificationOnOff body; the write call sends a string map and expects a
 * CommonNotification body. Both echo the caller's API_TYPE back with the result, so one listener
 * can serve several requests. Every HTTP status, errors included, goes to successResponse with its
 * code, and only transport or parsing failures go to failureResponse.
 */
package com.app.gydoapp.controller;

import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.Other.ResponseInterface;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.model.Notification.CommonNotification;
import com.app.gydoapp.model.NotificationOnOff.CommonNotificationOnOff;
import com.app.gydoapp.utils.Constants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationController {
    private final Api mApi;
    private final ResponseInterface mInterface;

    public NotificationController(ResponseInterface mInterface) {
        this.mInterface = mInterface;
        mApi = ApiClient.getClient().create(Api.class);
    }

    /**
     * The id is handed to the endpoint as given, with no check for null or empty values.
     */
    public void getNotificationSettings(final Constants.API_TYPE type, String user_id) {
        mApi.getNotificationSettings(user_id).enqueue(new Callback<CommonNotificationOnOff>() {
            @Override
            public void onResponse(Call<CommonNotificationOnOff> call, Response<CommonNotificationOnOff> response) {
                mInterface.successResponse(type, response, response.code());
            }

            @Override
            public void onFailure(Call<CommonNotificationOnOff> call, Throwable t) {
                mInterface.failureResponse(type, t.getMessage());
            }
        });
    }

    public void setNotificationApi(final Constants.API_TYPE type, HashMap<String, String> getNotificationRequest) {
        mApi.setNotification(getNotificationRequest).enqueue(new Callback<CommonNotification>() {
            @Override
            public void onResponse(Call<CommonNotification> call, Response<CommonNotification> response) {
                // The body type here differs from the settings read, so the listener must use the
                // type tag to know which model to cast to.
                mInterface.successResponse(type, response, response.code());
            }

            @Override
            public void onFailure(Call<CommonNotification> call, Throwable t) {
                mInterface.failureResponse(type, t.getMessage());
            }
        });
    }
}
