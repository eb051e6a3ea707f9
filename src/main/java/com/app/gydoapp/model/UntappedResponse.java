/*
 * Mirrors a nested JSON reply for Gson: response.user holds profile strings and recentBrews, whose
 * items list pairs a beer name with a brewery name. Any level missing from the JSON stays null, so
 * readers must null-check each step, as in response.user.recentBrews.items.get(0).beer.beerName.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UntappedResponse {

    @Expose
    @SerializedName("response")
    public Response response;
    public class Response {

        @Expose
        @SerializedName("user")
        public User user;
    }


    public class User {

        @Expose
        @SerializedName("user_name")
        public String userName;

        @Expose
        @SerializedName("first_name")
        public String firstName;

        @Expose
        @SerializedName("user_avatar")
        public String userAvatar;

        @Expose
        @SerializedName("recent_brews")
        public RecentBrews recentBrews;

    }

    public class RecentBrews {

        /**
         * An absent items key leaves this ArrayList null rather than empty.
         */
        @Expose
        @SerializedName("items")
        public ArrayList<Items> items;
    }

    public class Items {

        @Expose
        @SerializedName("beer")
        public Beer beer;

        @Expose
        @SerializedName("brewery")
        public Brewery brewery;
    }

    public class Beer {

        @Expose
        @SerializedName("beer_name")
        public String beerName;
    }

    public class Brewery {

        @Expose
        @SerializedName("brewery_name")
        public String breweryName;
    }

}
