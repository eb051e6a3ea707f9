/*
 * Gson target for the details reply: result nests geometry, which nests location, whose
 * coordinates are the only primitives here.
 */
package com.app.gydoapp.google_place.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Places details web service: a status and the place's name, address and location.
 */
public class PlacesDetailsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("result")
    private PlaceDetails result;

    public static class PlaceDetails {

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("name")
        private String name;

        @SerializedName("formatted_address")
        private String formattedAddress;

        @SerializedName("geometry")
        private Geometry geometry;
    }

    public static class Geometry {

        @SerializedName("location")
        private Location location;
    }

    public static class Location {

        /**
         * If a location object lacks lat or lng, the double stays 0.0, indistinguishable from a
         * real zero coordinate; a missing location object leaves that field null instead.
         */
        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;
    }
}
