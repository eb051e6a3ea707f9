/*
 * Both methods take an open response body; the Gson implementation consumes and closes it, and
 * signals unreadable JSON with JsonParsingException.
 */
package com.app.gydoapp.google_place.json;

import com.app.gydoapp.google_place.model.PlacesAutocompleteResponse;
import com.app.gydoapp.google_place.model.PlacesDetailsResponse;

import java.io.InputStream;

/**
 * Reads the JSON bodies of the Places autocomplete and details web services.
 */
public interface PlacesApiJsonParser {

    PlacesAutocompleteResponse autocompleteFromStream(InputStream is) throws JsonParsingException;

    PlacesDetailsResponse detailsFromStream(InputStream is) throws JsonParsingException;
}
