/*
 * Gson target for the create-card-holder reply; getCard_holder returns null when the reply carries
 * no "card_holder" object, so reading getId needs a null check first.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the create-card-holder call; only the new holder's id is read.
 */
public class CardHolderResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("card_holder")
    private CardHolder card_holder;

    public CardHolder getCard_holder() {
        return card_holder;
    }

    /**
     * Nests the holder's own toString, e.g. "ClassPojo [success = true, card_holder = ClassPojo
     * [id = h1]]".
     */
    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", card_holder = " + card_holder + "]";
    }

    public static class CardHolder implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + "]";
        }
    }
}
