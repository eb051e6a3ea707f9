/*
 * Builds one RetrofitClient lazily on the first getInstance call and hands out its Api proxy, so
 * every caller shares the same Retrofit-created service.
 */
package com.app.gydoapp.activities;

import com.app.gydoapp.Other.ApiClient;

/**
 * Single holder of the Api service; the service is created once from ApiClient's Retrofit.
 */
public class RetrofitClient {

    private static RetrofitClient mInstance;
    private final Api api;

    private RetrofitClient() {
        api = ApiClient.getClient().create(Api.class);
    }

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public Api getApi() {
        return api;
    }
}
