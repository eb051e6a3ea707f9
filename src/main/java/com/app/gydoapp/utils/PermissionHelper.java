/*
 * Filters a permission list down to those not yet granted, asks the system only for those through
 * its host, and later turns the host's forwarded result into one listener call. The constructor
 * used fixes the host. A Fragment takes priority for both the context and the request; otherwise
 * the Activity is used. The listener is optional and is set by chaining setListener; without it,
 * outcomes are dropped silently.
 */
package com.app.gydoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from an Activity or a Fragment and reports the outcome to one
 * listener. The host must pass its onRequestPermissionsResult on to this helper.
 */
public class PermissionHelper {

    /**
     * Exactly one of these is set, by the constructor used; the other stays null.
     */
    private Activity activity;
    private Fragment fragment;
    private PermissionsListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionHelper setListener(PermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Requests the permissions not yet granted; when all are already granted the listener hears
     * about it at once, without a system dialog.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        Context context = getContext();
        // A fragment that is not yet attached has no context, so the request is dropped without
        // telling the listener; a null array does the same.
        if (context == null || permissions == null) return;

        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            if (listener != null) listener.onPermissionGranted(requestCode);
            return;
        }

        // Only the missing subset is requested, so the result arrays cover just those permissions,
        // not the full input.
        String[] toRequest = missing.toArray(new String[0]);
        if (fragment != null) {
            fragment.requestPermissions(toRequest, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, toRequest, requestCode);
        }
    }

    /**
     * All granted: onPermissionGranted. Otherwise the refused ones go to
     * onPermissionRejectedManyTimes. An empty result (the request was interrupted) reports
     * nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null || grantResults.length == 0) return;

        List<String> rejected = new ArrayList<>();
        // Bounded by both arrays, so mismatched lengths pair entries by index and ignore the extra
        // tail.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                rejected.add(permissions[i]);
            }
        }

        if (listener == null) return;
        if (rejected.isEmpty()) {
            listener.onPermissionGranted(requestCode);
        } else {
            // One refusal is enough for this path: granted FINE with refused COARSE reports a list
            // holding only COARSE.
            listener.onPermissionRejectedManyTimes(rejected, requestCode);
        }
    }

    private Context getContext() {
        if (fragment != null) return fragment.getContext();
        return activity;
    }

    public interface PermissionsListener {
        void onPermissionGranted(int request_code);

        void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code);
    }
}
