/*
 * Base for the app's Robolectric tests: each test starts from an empty backend and drives real
 * activities on the main looper while network replies arrive on other threads. idle is the shared
 * clock, advancing the looper and yielding real time together. launch and follow use it, so every
 * new screen has settled before the asserts. Helpers that create accounts call the app's own Api
 * synchronously with execute, so they finish before the UI part of a test begins.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.BuildConfig;
import com.app.gydo.R;

import com.app.gydoapp.activities.Api;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.SplashActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Send_OTP_Model;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts on a device: the backend stand-in up and empty, Firebase's short-link
 * service sent to it (the run's setting), and the manifest's Facebook init provider created,
 * which Robolectric leaves to the run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer server;

    @Before
    public void startApp() {
        server = BackendServer.start();
        // reset clears what earlier tests stored, so their users and codes don't reach this one.
        server.reset();
        System.setProperty("gydo.redirect.firebasedynamiclinks.googleapis.com", BuildConfig.BASE_URL);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.app.getyourdrinkon.FacebookInitProvider");
    }

    /** Lets the main looper run for the given time, with the server's answers arriving meanwhile. */
    protected static void idle(long millis) {
        // Runs at least one pass even for 0 ms. Each pass advances the looper's clock 100 ms while
        // only about 20 ms of real time pass, so idle(1500) moves simulated time well past 1.5 s.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep lets background threads deliver server replies to the looper
                // between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop still runs until
                // the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume before it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /**
     * Makes an account on the server through the app's own Api (OTP, verification, sign-up) and
     * stores it as SignupVerificationScreenDoneActivity does, so the app starts logged in.
     */
    protected LoginResponse.UserData loginAs(String username, String phone) throws IOException {
        verifyPhone(phone);
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("username", username);
        data.put("firstName", username);
        data.put("device_type", "Android");
        LoginResponse.UserData user = RetrofitClient.getInstance().getApi().setUser(data).execute().body().user;
        // Storing the user is what makes the app start logged in; register in AccountTest skips
        // this step.
        storeLogin(user);
        return user;
    }

    /** Sends the phone an OTP and answers with it, through the app's Api, as another device would. */
    protected void verifyPhone(String phone) throws IOException {
        Api api = api();
        Send_OTP_Model otp = new Send_OTP_Model();
        otp.setPhone(phone);
        // The same request object is sent twice: first without an OTP, then with the code the
        // server recorded for this phone.
        otp.setCountry_code("+1");
        api.sendOTP(otp).execute();
        otp.setOtp(server.lastOtp(phone));
        api.verifyOTP(otp).execute();
    }

    /** Stores the user as the app does after sign-up or login. */
    protected static void storeLogin(LoginResponse.UserData user) {
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // Written through the application context, so every activity launched later sees it.
        tinyDB.putBoolean("Login", true);
        tinyDB.putString("UT", "User");
        tinyDB.putString("User", new Gson().toJson(user));
    }

    /** Opens the app from its launcher and returns the Home the splash leads to. */
    protected static HomeActivity homeFromStart() {
        Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idle(1500);
        // The cast fails with ClassCastException if the splash leads anywhere but Home, which
        // fails the test.
        return (HomeActivity) follow(splash);
    }

    /** Logs in as a new user, then opens the app from its launcher. */
    protected HomeActivity homeAs(String username, String phone) throws IOException {
        loginAs(username, phone);
        return homeFromStart();
    }

    /** The screen HomeActivity shows in its container. */
    protected static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The app's own client of the backend. */
    protected static Api api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** A request body from key, value pairs. */
    protected static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Reads pairs, so keys must be Strings and the count even; otherwise it throws
        // ClassCastException or ArrayIndexOutOfBoundsException. map("user_id", 5) gives
        // {user_id=5}.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The view of the fragment shown in HomeActivity. */
    protected static View screen(HomeActivity home) {
        return shown(home).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The message of the app's dialog shown last. */
    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Taps the drawer item at this position, checks it is the one named, and returns the screen it opens. */
    protected static Fragment drawer(HomeActivity home, int position, String name) {
        RecyclerView nav = home.findViewById(R.id.navView);
        // Scrolling and then idling lets the list bind the row, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        nav.scrollToPosition(position);
        idle(100);
        View row = nav.findViewHolderForAdapterPosition(position).itemView;
        // The label check catches changes in drawer order before the wrong screen is opened.
        assertEquals(name, ((TextView) row.findViewById(R.id.navName)).getText().toString());
        row.performClick();
        idle(1500);
        return shown(home);
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static Activity follow(Activity from) {
        // Takes the intent out of the queue, so a second follow from the same activity starts its
        // next intent or fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("Nothing was started from " + from.getClass().getSimpleName());
        }
        try {
            // Relaunches the intent's target class with the same intent, so extras reach it as
            // they would on a device.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
