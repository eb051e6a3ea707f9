// Stand-in for twitter-core's TwitterSession: twitter-core is not served by the registry.
// No user can sign in here, so the app never gets one; it exists for the client's type.
package com.twitter.sdk.android.core;

/**
 * No auth token, unlike the library's session.
 */
public class TwitterSession {

    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
