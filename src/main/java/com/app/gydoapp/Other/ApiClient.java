/*
 * Builds and caches the single Retrofit instance behind the app's HTTP calls. It is backed by an
 * OkHttp client with long timeouts, a lenient Gson converter and main-thread callbacks. getClient
 * creates it lazily under the class lock. Every request then passes through redirect, which may
 * rewrite the URL's scheme, host, port and path from a system property before the call goes out.
 */
package com.app.gydoapp.Other;

import android.os.Handler;
import android.os.Looper;

import com.app.gydo.BuildConfig;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app. RetrofitClient builds its Api from it too, so both
 * talk to the same BASE_URL through the same OkHttp client.
 */
public class ApiClient {

    /**
     * Ends with "/": every Api path is relative (e.g. "User/userLogin"), and callers append query
     * paths such as "User?id=..." to it directly.
     */
    public static final String BASE_URL = BuildConfig.BASE_URL;

    /**
     * Environment handed to Wallet.WalletOptions for Google Pay.
     */
    public static final int PAYMENT_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    // Uploads of several images go through the same client, so the timeouts are generous.
    private static final long TIMEOUT_SECONDS = 60;

    /**
     * Null until the first getClient call; read and written only inside the synchronized
     * getClient.
     */
    private static Retrofit retrofit;

    /**
     * Created on first use. Callbacks of enqueued calls are delivered on the main thread. The
     * executor is set explicitly because Retrofit only picks its Android main-thread executor
     * when the VM reports itself as Dalvik.
     */
    public static synchronized Retrofit getClient() {
        // Because of the class lock, concurrent first calls build one instance, not two.
        if (retrofit == null) {
            // All three timeouts use TIMEOUT_SECONDS, so a stalled connect, read or write each
            // fails after 60 seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(ApiClient::redirect)
                    .build();

            // Lenient, so a reply with a loosely formed value (e.g. an unquoted string) still
            // parses instead of failing the whole call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Retrofit rejects a base URL whose path does not end in "/", so BASE_URL must keep
            // that trailing slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    /**
     * A setting of the run: a system property "gydo.redirect.<host>" (e.g.
     * gydo.redirect.firebasedynamiclinks.googleapis.com=http://127.0.0.1:18080/) sends the calls
     * that the app makes by absolute URL to that outside host to the given base URL instead, path
     * and query kept, so a stand-in can answer them. Without the property nothing changes.
     */
    private static okhttp3.Response redirect(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String target = System.getProperty("gydo.redirect." + url.host());
        // HttpUrl.parse returns null on a malformed value, so a bad property falls back to the
        // unchanged request.
        HttpUrl base = target == null ? null : HttpUrl.parse(target);
        if (base == null) {
            return chain.proceed(request);
        }
        // Only the scheme, host, port and path change; the query carries over from url. Example: a
        // base path of /mock/ is trimmed to /mock, so a call to /v1/a?x=1 goes to /mock/v1/a?x=1
        // on the base host.
        HttpUrl moved = url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(base.encodedPath().replaceAll("/$", "") + url.encodedPath())
                .build();
        return chain.proceed(request.newBuilder().url(moved).build());
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Each callback is queued on the main looper and runs after any work already posted
            // there.
            handler.post(command);
        }
    }
}
