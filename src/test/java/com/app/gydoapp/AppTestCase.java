package com.app.gydoapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts on a device: the backend stand-in up and empty, and the manifest's
 * Facebook init provider created, which Robolectric leaves to the run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer server;

    @Before
    public void startApp() {
        server = BackendServer.start();
        server.reset();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.app.getyourdrinkon.FacebookInitProvider");
    }

    /** Lets the main looper run for the given time, with the server's answers arriving meanwhile. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("Nothing was started from " + from.getClass().getSimpleName());
        }
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
