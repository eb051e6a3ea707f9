// Stand-in for firebase-dynamic-links' ShortDynamicLink: the real SDK works through Google Play
// services, which can't be had here, so the link it holds is the long form.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
