// Stand-in for twitter-core's TwitterApiClient: twitter-core is not served by the registry.
// Builds plain Retrofit services against the Twitter API; requests are not OAuth-signed (no sign-in).
package com.twitter.sdk.android.core;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {

    static final String BASE_URL = "https://api.twitter.com/";

    private final TwitterSession session;
    private final Retrofit retrofit;
    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
        // The session goes unused, so requests carry no OAuth signature or guest token, unlike the
        // library's client, which authenticates each request.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * One service instance per interface, created on first use.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            service = retrofit.create(cls);
            Object previous = services.putIfAbsent(cls, service);
            if (previous != null) {
                service = previous;
            }
        }
        return (T) service;
    }
}
