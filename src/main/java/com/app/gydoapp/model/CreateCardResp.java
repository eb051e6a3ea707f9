/*
 * Gson target for the create-card reply; getCard is null when the reply has no "card" object, and
 * success, a boxed Boolean without a getter, is null when its key is missing.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the create-card call; only the new card's id is read.
 */
public class CreateCardResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("card")
    private IssuedCard card;

    public IssuedCard getCard() {
        return card;
    }

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", card = " + card + "]";
    }

    /**
     * Named apart from the model class Card in this package.
     */
    public static class IssuedCard implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        /**
         * Printed inside the outer toString, e.g. "ClassPojo [success = true, card = ClassPojo [id
         * = c1]]".
         */
        @Override
        public String toString() {
            return "ClassPojo [id = " + id + "]";
        }
    }
}
