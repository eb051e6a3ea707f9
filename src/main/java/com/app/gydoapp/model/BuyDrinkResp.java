/*
 * Gson target for the buy-drink reply; the setters let a caller fill or change the drink code and
 * link before the object is passed on.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of a drink purchase for a friend: the drink code and the share link. Serializable because
 * it travels to the share screens as an Intent extra.
 */
public class BuyDrinkResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("drink_number")
    private String drink_number;
    @Expose
    @SerializedName("url")
    private String url;

    public BuyDrinkResp() {
    }

    public String getDrink_number() {
        return drink_number;
    }

    public void setDrink_number(String drink_number) {
        this.drink_number = drink_number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints every field, the share link included; a key the reply lacked prints as null, e.g.
     * "drink_number = null".
     */
    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", drink_number = " + drink_number + ", url = " + url + "]";
    }
}
