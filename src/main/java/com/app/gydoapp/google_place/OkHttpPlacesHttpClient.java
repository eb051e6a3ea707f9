/*
 * Runs each Places request as a blocking GET on OkHttp: both request methods hand the URI and a
 * parser method reference to executeNetworkRequest, which returns whatever the parser builds from
 * the response body.
 */
package com.app.gydoapp.google_place;

import android.net.Uri;

import com.app.gydoapp.google_place.json.PlacesApiJsonParser;
import com.app.gydoapp.google_place.model.PlacesAutocompleteResponse;
import com.app.gydoapp.google_place.model.PlacesDetailsResponse;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Places client on OkHttp.
 */
class OkHttpPlacesHttpClient implements PlacesHttpClient {
    private final PlacesApiJsonParser jsonParser;
    /**
     * Each client instance builds its own OkHttpClient, with its own connection pool.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    OkHttpPlacesHttpClient(PlacesApiJsonParser jsonParser) {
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
        Request request = new Request.Builder().url(uri.toString()).get().build();
        // execute blocks and returns a response of any status, so a 4xx or 5xx body is parsed too;
        // closing the Response releases the body and the connection.
        try (Response response = okHttpClient.newCall(request).execute()) {
            return handler.handleStreamResult(response.body().byteStream());
        }
    }
}
