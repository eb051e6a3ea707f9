// Stand-in for firebase-dynamic-links' PendingDynamicLinkData: the real SDK works through Google
// Play services, which can't be had here.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Holds only the link. The library's class also gives the click timestamp, the minimum app version
 * and extensions.
 */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
