/*
 * Extends the Twitter kit API client, bound to the given session, with an accessor that builds the
 * app's ServiceListeners Retrofit interface.
 */
package com.app.gydoapp.Other;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

public class MyTwitterApiClient extends TwitterApiClient {
    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    public ServiceListeners getCustomTwitterService() {
        return getService(ServiceListeners.class);
    }

}
