// Stand-in for firebase-dynamic-links' FirebaseDynamicLinks: the real SDK works through Google
// Play services, which can't be had here. Short links are made and resolved by the Dynamic Links
// REST service, which a run points at the backend stand-in (see open()).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /**
     * Needs no initialised FirebaseApp, unlike the library's getInstance, which looks up the
     * default app.
     */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The link the app was opened with: a dynamic link in the long form (a "link" query parameter)
     * gives its deep link; a short link (https://domain/code) gives the deep link the service
     * holds for its code; any other intent, or an unknown code, gives null data, as when no
     * dynamic link was opened.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        if (link != null) {
            return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
        }
        List<String> path = data != null && data.isHierarchical() ? data.getPathSegments() : null;
        // Any http or https link with exactly one path segment is sent to the service as a code,
        // whatever its host; a link ending in /abc asks about code abc.
        if (path == null || path.size() != 1 || !data.getScheme().startsWith("http")) {
            return Tasks.forResult(null);
        }
        TaskCompletionSource<PendingDynamicLinkData> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                HttpURLConnection c = open("l/" + Uri.encode(path.get(0)));
                c.setInstanceFollowRedirects(false);
                String deepLink = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
                result.setResult(deepLink != null ? new PendingDynamicLinkData(Uri.parse(deepLink)) : null);
            } catch (IOException e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    /**
     * The Dynamic Links service's address: the run's setting
     * gydo.redirect.firebasedynamiclinks.googleapis.com (the backend stand-in's URL), else
     * Google's host.
     */
    static HttpURLConnection open(String path) throws IOException {
        String service = System.getProperty("gydo.redirect.firebasedynamiclinks.googleapis.com",
                "https://firebasedynamiclinks.googleapis.com/");
        return (HttpURLConnection) new URL(service + path).openConnection();
    }
}
