/*
 * Runs each Places request as a blocking GET on HttpURLConnection: both request methods hand the
 * URI and a parser method reference to executeNetworkRequest, which returns whatever the parser
 * builds from the body.
 */
package com.app.gydoapp.google_place;

import android.net.Uri;

import com.app.gydoapp.google_place.json.PlacesApiJsonParser;
import com.app.gydoapp.google_place.model.PlacesAutocompleteResponse;
import com.app.gydoapp.google_place.model.PlacesDetailsResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Places client on the platform's HttpURLConnection.
 */
class HttpUrlConnectionMapsHttpClient implements PlacesHttpClient {
    private final PlacesApiJsonParser jsonParser;

    HttpUrlConnectionMapsHttpClient(PlacesApiJsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    @Override
    public PlacesAutocompleteResponse executeAutocompleteRequest(Uri uri) throws IOException {
        return executeNetworkRequest(uri, jsonParser::autocompleteFromStream);
    }

    @Override
    public PlacesDetailsResponse executeDetailsRequest(Uri uri) throws IOException {
        return executeNetworkRequest(uri, jsonParser::detailsFromStream);
    }

    private <T> T executeNetworkRequest(Uri uri, ResponseHandler<T> handler) throws IOException {
        // No request goes out yet; getInputStream sends the GET and throws IOException for a
        // status of 400 or more, so error bodies never reach the parser.
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return handler.handleStreamResult(in);
        } finally {
            // Runs after try-with-resources has closed the stream, also when parsing throws.
            connection.disconnect();
        }
    }
}
