// Stand-in for firebase-dynamic-links' DynamicLink: the real SDK shortens links through Google
// Play services, which can't be had here. This one builds Firebase's documented long form, posts
// it to the Dynamic Links REST service (v1/shortLinks; a run points it at the backend stand-in
// with -Dgydo.redirect.firebasedynamiclinks.googleapis.com, see FirebaseDynamicLinks.open) and
// hands out the short link <domainUriPrefix>/<code> that FirebaseDynamicLinks resolves.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public final class DynamicLink {

    private DynamicLink() {
    }

    /**
     * Lacks the library's buildDynamicLink and its social, analytics and other parameter setters,
     * so only a short link can be built.
     */
    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        /** Completes with prefix/code, the code the service gave for the long link (prefix/?link=...&apn=...). */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Link and domain URI prefix are required"));
            }
            String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/";
            Uri.Builder b = Uri.parse(prefix).buildUpon().appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                b.appendQueryParameter("apn", androidParameters.packageName);
                if (androidParameters.minimumVersion > 0) {
                    b.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                }
            }
            if (iosParameters != null) {
                b.appendQueryParameter("ibi", iosParameters.bundleId);
                if (iosParameters.appStoreId != null) {
                    b.appendQueryParameter("isi", iosParameters.appStoreId);
                }
                if (iosParameters.minimumVersion != null) {
                    b.appendQueryParameter("imv", iosParameters.minimumVersion);
                }
            }
            final String longLink = b.build().toString();
            TaskCompletionSource<ShortDynamicLink> result = new TaskCompletionSource<>();
            new Thread(() -> {
                try {
                    JSONObject request = new JSONObject().put("longDynamicLink", longLink)
                            .put("suffix", new JSONObject().put("option", "SHORT"));
                    String key = FirebaseApp.getInstance().getOptions().getApiKey();
                    HttpURLConnection c = FirebaseDynamicLinks.open("v1/shortLinks?key=" + Uri.encode(key));
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", "application/json");
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    if (c.getResponseCode() != 200) {
                        throw new IOException("Short link refused: HTTP " + c.getResponseCode());
                    }
                    String body;
                    try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                        body = in.hasNext() ? in.next() : "";
                    }
                    // Only the code in the service's shortLink is kept and joined to this
                    // builder's prefix, so the host the service answers with is dropped; a
                    // shortLink whose last segment is abc becomes prefix + "abc". The library
                    // returns the service's shortLink as given.
                    String code = Uri.parse(new JSONObject(body).getString("shortLink")).getLastPathSegment();
                    Uri shortLink = Uri.parse(prefix + code);
                    result.setResult(() -> shortLink);
                } catch (Exception e) {
                    result.setException(e);
                }
            }).start();
            return result.getTask();
        }
    }

    public static final class AndroidParameters {

        final String packageName;
        final int minimumVersion;

        AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        /**
         * Needs the package name, whereas the library's builder also has a no-argument constructor
         * that uses the app's own package name. Its fallback URL setter is missing here.
         */
        public static final class Builder {

            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {

        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        /**
         * Only the App Store ID and minimum version can be set here. The library's builder also
         * takes fallback URLs, a custom scheme and iPad settings.
         */
        public static final class Builder {

            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }
}
