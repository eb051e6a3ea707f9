// Stand-in for Branch's deep-link SDK (io.branch.sdk.android): the real session needs a Branch key
// and Branch's cloud service, neither of which can be had, and without them it never calls back.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the referring parameters from the link the app was opened with (its query parameters),
 * instead of asking Branch's service for them, and reports them on the main looper.
 */
public class Branch {
    private static Branch instance;
    private static boolean debug;

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static void enableDebugMode() {
        debug = true;
    }

    public static Branch getAutoInstance(Context context) {
        // The context is ignored, unlike the library, which sets up its instance from it.
        return getInstance();
    }

    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /**
     * A link with query parameters counts as a clicked Branch link carrying them; anything else
     * is an ordinary launch.
     */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            boolean clicked = data != null && data.isHierarchical() && !data.getQueryParameterNames().isEmpty();
            params.put("+clicked_branch_link", clicked);
            if (clicked) {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            Log.e("Branch", "Could not read the link", e);
        }
        if (debug) {
            Log.d("Branch", "Session params " + params);
        }
        if (callback != null) {
            // The error is always null in this stub, unlike the library, which passes a
            // BranchError when the session fails.
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        }
        return true;
    }
}
