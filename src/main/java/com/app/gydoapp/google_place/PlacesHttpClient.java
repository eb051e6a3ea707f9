/*
 * Abstraction for fetching Places autocomplete and details results from a URI, throwing
 * IOException when the request fails.
 */
package com.app.gydoapp.google_place;

import android.net.Uri;

import com.app.gydoapp.google_place.model.PlacesAutocompleteResponse;
import com.app.gydoapp.google_place.model.PlacesDetailsResponse;

import java.io.IOException;

public interface PlacesHttpClient {

    PlacesAutocompleteResponse executeAutocompleteRequest(Uri uri) throws IOException;

    PlacesDetailsResponse executeDetailsRequest(Uri uri) throws IOException;

}
