/*
 * Turns a raw response stream into T, failing with JsonParsingException.
 */
package com.app.gydoapp.google_place;

import com.app.gydoapp.google_place.json.JsonParsingException;

import java.io.InputStream;

interface ResponseHandler<T> {

    T handleStreamResult(InputStream response) throws JsonParsingException;

}
