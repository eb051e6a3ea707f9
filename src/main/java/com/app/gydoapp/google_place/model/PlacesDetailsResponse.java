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

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PlaceDetails getResult() {
        return result;
    }

    public boolean isOk() {
        return "OK".equals(status);
    }

    public static class PlaceDetails {

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("name")
        private String name;

        @SerializedName("formatted_address")
        private String formattedAddress;

        @SerializedName("geometry")
        private Geometry geometry;

        public String getPlaceId() {
            return placeId;
        }

        public String getName() {
            return name;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {

        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
