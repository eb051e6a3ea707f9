/*
 * Picks one PlacesHttpClient at class load: the OkHttp client when OkHttpClient is found by
 * reflection, otherwise an HttpURLConnection client; both share JsonParserResolver's parser.
 */
package com.app.gydoapp.google_place;

import com.app.gydoapp.google_place.json.JsonParserResolver;

public final class PlacesHttpClientResolver {

    public static final PlacesHttpClient PLACES_HTTP_CLIENT;
    static {
        boolean okHttpIsInClassPath = true;
        try {
            Class.forName("com.squareup.okhttp.OkHttpClient");
        } catch (ClassNotFoundException e) {
            okHttpIsInClassPath = false;
        }
        PLACES_HTTP_CLIENT = okHttpIsInClassPath ? new OkHttpPlacesHttpClient(JsonParserResolver.JSON_PARSER) : new HttpUrlConnectionMapsHttpClient(JsonParserResolver.JSON_PARSER);
    }

    private PlacesHttpClientResolver() {
        // Throws even when called by reflection, so the class stays static-only.
        throw new RuntimeException("No Instances!");
    }
}
