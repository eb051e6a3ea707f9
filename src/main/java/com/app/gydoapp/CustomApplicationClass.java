/*
 * Application subclass that sets up process-wide services once, before any activity starts.
 * attachBaseContext installs multidex, then onCreate prepares shared preferences, EmojiCompat with
 * bundled fonts, and the analytics, deep-linking and Twitter login SDKs it imports. The
 * preferences and an editor are exposed through static fields. Two helpers read the JSON stored
 * under "User" in TinyDB and turn it into LoginResponse.UserData with Gson.
 */
package com.app.gydoapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDex;

import com.app.gydo.R;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.gu.toolargetool.TooLargeTool;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.branch.referral.Branch;

public class CustomApplicationClass extends Application {
    /**
     * Assigned in onCreate, so it stays null until the Application has been created, and code
     * reading it statically depends on that order.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor prefEditor;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can load during start-up.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = getSharedPreferences("LEONELTV", MODE_PRIVATE);

        EmojiCompat.Config config = new BundledEmojiCompatConfig(getApplicationContext());
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        // setReplaceAll(true) makes EmojiCompat render every emoji it supports, not only those the
        // system font lacks. The callback only logs whether initialization succeeded or failed.
        config.setReplaceAll(true)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        Log.i("EmojiCompat", "EmojiCompat initialized");
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        Log.e("EmojiCompat", "EmojiCompat initialization failed", throwable);
                    }
                });
        // init starts loading the bundled font, and the registered callback reports the outcome
        // when loading finishes.
        EmojiCompat.init(config);


        Branch.enableDebugMode();
        FirebaseApp.initializeApp(this);

        TooLargeTool.startLogging(this);
        Branch.getAutoInstance(this);
        // AppsFlyer must be initialized before start is called. The null listener means no
        // conversion data callback is registered.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, this);
        AppsFlyerLib.getInstance().start(this);

        prefEditor = preferences.edit();
        // No edits are made before commit, so this call only keeps an editor in prefEditor for
        // later use.
        prefEditor.commit();

        //Twitter Login
        TwitterConfig config1 = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_consumer_key), getResources().getString(R.string.twitter_consumer_secret)))
                .debug(true)
                .build();
        Twitter.initialize(config1);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public String getId() {
        TinyDB tinyDB = new TinyDB(CustomApplicationClass.this);
        String user = tinyDB.getString("User");
        LoginResponse.UserData userData = new Gson().fromJson(user, LoginResponse.UserData.class);
        // Reads and parses the stored user JSON on every call instead of caching it, so the result
        // follows the latest saved login.
        return userData.getId();
    }

    public LoginResponse.UserData getUser_2() {
        TinyDB tinyDB = new TinyDB(CustomApplicationClass.this);
        String user = tinyDB.getString("User");
        // Uses the same lookup as getId but returns the whole user object.
        return new Gson().fromJson(user, LoginResponse.UserData.class);
    }
}
