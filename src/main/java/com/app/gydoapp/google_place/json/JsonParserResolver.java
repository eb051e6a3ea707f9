/*
 * Builds one Gson-backed parser when the class loads; Gson is thread-safe, so every client can
 * share it.
 */
package com.app.gydoapp.google_place.json;

import com.google.gson.Gson;

/**
 * Holds the parser every Places HTTP client uses.
 */
public final class JsonParserResolver {

    public static final PlacesApiJsonParser JSON_PARSER = new GsonPlacesApiJsonParser(new Gson());

    private JsonParserResolver() {
        throw new RuntimeException("No Instances!");
    }
}
