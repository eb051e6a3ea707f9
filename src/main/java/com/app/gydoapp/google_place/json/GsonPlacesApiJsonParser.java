/*
 * Turns a Places response stream into a model object with Gson: both public methods delegate to
 * read with the target class, which decodes the stream as UTF-8 and rethrows any failure as the
 * checked JsonParsingException.
 */
package com.app.gydoapp.google_place.json;

import com.app.gydoapp.google_place.model.PlacesAutocompleteResponse;
import com.app.gydoapp.google_place.model.PlacesDetailsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Places JSON parser built on Gson; the model field names are the web service's keys.
 */
public class GsonPlacesApiJsonParser implements PlacesApiJsonParser {
    private final Gson gson;

    public GsonPlacesApiJsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public PlacesAutocompleteResponse autocompleteFromStream(InputStream is) throws JsonParsingException {
        return read(is, PlacesAutocompleteResponse.class);
    }

    @Override
    public PlacesDetailsResponse detailsFromStream(InputStream is) throws JsonParsingException {
        return read(is, PlacesDetailsResponse.class);
    }

    private <T> T read(InputStream is, Class<T> type) throws JsonParsingException {
        // Closing the reader also closes the stream passed in.
        try (Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            // An empty body yields null rather than an exception.
            return gson.fromJson(reader, type);
        } catch (JsonParseException | IOException e) {
            throw new JsonParsingException(e);
        }
    }
}
