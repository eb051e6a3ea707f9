// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): the real one needs its
// service and a dev key, and its init loads optional vendor classes that no registry serves, so it
// stops the app's start under Robolectric. This one keeps the events in the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Listener and context are ignored; the library keeps the listener for conversion callbacks.
     */
    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        return this;
    }

    public void start(Context context) {
        started = devKey != null;
        Log.d(TAG, "start: " + (started ? "attribution on" : "no dev key"));
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only logged; the library sends events to its servers.
        Log.d(TAG, "event " + eventName + (eventValues == null ? "" : " " + eventValues));
    }
}
