/*
 * A lazily created shared instance reports whether both location permissions are held. When they
 * are not, it starts the system request through a fragment, so the answer arrives in that
 * fragment's own callback.
 */
package com.app.gydoapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Location permission check for screens that handle the answer in their own
 * onRequestPermissionsResult.
 */
public class PermissionUtils {

    private static PermissionUtils instance;

    /**
     * Synchronized so concurrent first calls still create a single instance; the object holds no
     * state.
     */
    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * True when both fine and coarse location are granted. Otherwise both are requested through
     * the fragment, always as the pair [FINE, COARSE], so the result has two entries, and false
     * is returned.
     */
    public boolean checkLocationPermission(Activity activity, Fragment fragment, int reqCode) {
        // The check uses the activity as context while the request goes through the fragment, so
        // both must be supplied.
        boolean fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (fine && coarse) return true;

        fragment.requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, reqCode);
        return false;
    }
}
