// Stand-in for twitter-core's Logger: twitter-core is not served by the registry.
package com.twitter.sdk.android.core;

public interface Logger {
    void d(String tag, String text);
}
