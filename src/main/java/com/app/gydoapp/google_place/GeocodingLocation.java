package com.app.gydoapp.google_place;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Geocoding is the process of converting addresses (like "1600 Amphitheatre Parkway, Mountain View, CA")
 * into geographic coordinates (like latitude 37.423021 and longitude -122.083739), which you can use to
 * place markers or position the map.
 */
public class GeocodingLocation {
    private static final String TAG = "GeocodingLocation";

    /**
     * Simple method to get the location lat and lng from a street address description
     *
     * @param locationAddress   as a human readable address
     * @param context
     * @param handler
     */
    public static void getAddressFromLocation(final String locationAddress,
                                              final Context context, final Handler handler) {
        // Geocoder.getFromLocationName blocks on network I/O, so it runs on a new thread each
        // call, and the result is posted to handler.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                String resultCountryCode = null;
                android.location.Address found = null;

                try {
                    // Only the best match is requested.
                    List<android.location.Address> addressList = geocoder.getFromLocationName(locationAddress, 1);
                    if (addressList != null && addressList.size() > 0) {
                        found = addressList.get(0);
                        address = found;

                        StringBuilder sb = new StringBuilder();
                        sb.append(address.getLatitude()).append("\n");
                        sb.append(address.getLongitude()).append("\n");
                        sb.append(address.getCountryCode());
                        result = sb.toString();
                        resultCountryCode = sb.toString();
                    }
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to connect to Geocoder", ex);
                } finally {
                    // Sent from finally, so the handler always gets exactly one message with what
                    // = 1, whether the lookup matched, found nothing or threw IOException.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    if (result != null && resultCountryCode != null) {
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        // Reads this thread's own match, not the shared static address.
                        result = "" + found.getLatitude();
                        String result1 = "" + found.getLongitude();
                        String result2 = ""+found.getCountryCode();
                        bundle.putString("Latitude", result);
                        bundle.putString("Longitude", result1);
                        bundle.putString("CountryCode", result2);
                        message.setData(bundle);

                    } else {
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        // no earlier search may have found an address yet
                        result = "Address: " + (address != null ? String.valueOf(address.getLatitude()) : "");
                        bundle.putString("address", result);
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }

    /**
     * Static and shared by all calls, so it keeps the last match across lookups and threads.
     */
    private static android.location.Address address = null;
}
