/*
 * Plain Gson target with private fields and no getters, filled by reflection; a key missing from
 * the reply leaves its field null.
 */
package com.app.gydoapp.google_place.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Places autocomplete web service: a status ("OK", "ZERO_RESULTS", ...) and the
 * predicted places.
 */
public class PlacesAutocompleteResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("predictions")
    private List<Prediction> predictions;

    /**
     * One suggested place: its full text and the id to ask the details service with.
     */
    public static class Prediction {

        @SerializedName("description")
        private String description;

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("types")
        private List<String> types;

        /**
         * Gives the description, so rendering a Prediction as text shows the place's full text, or
         * null when that key was absent.
         */
        @Override
        public String toString() {
            return description;
        }
    }
}
