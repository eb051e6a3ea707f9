// Stand-in for firebase-dynamic-links' ShortDynamicLink: the real SDK works through Google Play
// services, which can't be had here; the link it holds is <domainUriPrefix>/<code>.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Offers only getShortLink, while the library's interface also has getPreviewLink and getWarnings.
 */
public interface ShortDynamicLink {

    Uri getShortLink();
}
