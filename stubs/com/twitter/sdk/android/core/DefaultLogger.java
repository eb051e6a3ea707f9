// Stand-in for twitter-core's DefaultLogger: twitter-core is not served by the registry.
// Writes to android.util.Log from the given priority up.
package com.twitter.sdk.android.core;

import android.util.Log;

/**
 * Debug only; the library's also logs v, i, w, e.
 */
public class DefaultLogger implements Logger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void d(String tag, String text) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, text);
        }
    }
}
