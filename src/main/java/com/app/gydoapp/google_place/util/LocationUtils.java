/*
 * Formats an Android Location as one "latitude,longitude" string; the class holds only this static
 * helper and cannot be instantiated.
 */
package com.app.gydoapp.google_place.util;

import android.location.Location;

public final class LocationUtils {

    private LocationUtils() {
    }

    public static String toLatLngString(Location location) {
        return location.getLatitude() + "," + location.getLongitude();
    }
}
