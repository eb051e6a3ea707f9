// Stand-in for twitter-core's Twitter entry point: twitter-core is not served by the registry.
// It keeps the configuration; there is no Twitter sign-in in this build.
package com.twitter.sdk.android.core;

public class Twitter {

    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null.");
        }
        synchronized (Twitter.class) {
            if (instance == null) {
                instance = new Twitter(config);
                if (config.debug && config.logger != null) {
                    config.logger.d("Twitter", "Twitter initialized (no sign-in available)");
                }
            }
        }
    }
}
