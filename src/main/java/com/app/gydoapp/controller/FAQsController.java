/*
 * Runs the FAQ list and FAQ search requests through a Retrofit Api proxy and hands each outcome to
 * the single ResponseInterface given at construction. The isUser flag picks the user-specific
 * endpoint or the general one for both requests. The caller's API_TYPE tag is passed back
 * untouched with every result, so one listener can tell which request answered. Both calls are
 * enqueued, so results reach the listener asynchronously after the method returns.
 */
package com.app.gydoapp.controller;

import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.Other.ResponseInterface;
import com.app.gydoapp.activities.Api;
import com.app.gydoapp.model.FAQs.CommonFAQsResponce;
import com.app.gydoapp.utils.Constants;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQsController {


    private final Api mApi;
    private final ResponseInterface mInterface;

    public FAQsController(ResponseInterface mInterface) {
        this.mInterface = mInterface;
        // The proxy is built once per controller from the shared client and reused by both request
        // methods.
        mApi = ApiClient.getClient().create(Api.class);
    }


    public void getFAQsApi(boolean isUser, final Constants.API_TYPE type) {
        (isUser ? mApi.getUserFAQ() : mApi.getFAQ()).enqueue(new Callback<CommonFAQsResponce>() {
            @Override
            public void onResponse(Call<CommonFAQsResponce> call, Response<CommonFAQsResponce> response) {
                // Retrofit routes every HTTP answer here, error statuses such as 404 or 500
                // included, so the listener must check the code it receives.
                mInterface.successResponse(type, response, response.code());

            }

            @Override
            public void onFailure(Call<CommonFAQsResponce> call, Throwable t) {
                // Only transport or body-conversion failures land here, and the message passed on
                // may be null.
                mInterface.failureResponse(type, t.getMessage());

            }
        });
    }

    public void getSearchApi(boolean isUser, final Constants.API_TYPE type, HashMap<String, String> getSearchRequest) {
        (isUser ? mApi.getUserFAQsearch(getSearchRequest) : mApi.getFAQsearch(getSearchRequest)).enqueue(new Callback<CommonFAQsResponce>() {
            @Override
            public void onResponse(Call<CommonFAQsResponce> call, Response<CommonFAQsResponce> response) {
                mInterface.successResponse(type, response, response.code());

            }

            @Override
            public void onFailure(Call<CommonFAQsResponce> call, Throwable t) {
                mInterface.failureResponse(type, t.getMessage());

            }
        });

    }


}
