/*
 * The cause's toString becomes this exception's message, so logging it shows the underlying Gson
 * or I/O error.
 */
package com.app.gydoapp.google_place.json;

import java.io.IOException;

/**
 * A Places response that could not be read as the expected JSON. It is an IOException, so it
 * passes through PlacesHttpClient's request methods like a network error.
 */
public class JsonParsingException extends IOException {

    public JsonParsingException(Throwable cause) {
        super(cause);
    }
}
