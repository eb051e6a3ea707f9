/*
 * Gson target for the card-details reply, holding the stored card record and the issued card's
 * number details side by side; each level has only getters, and each toString nests the nested
 * classes' own output, so logging the whole reply prints the card data and number details but
 * never the CVC.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the card-details call: the stored card record under "data" and the issued card's
 * number details under "card_detail". Serializable with both nested types, because the whole
 * reply travels as an Intent extra or Bundle argument.
 */
public class CardDetailsResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Null when the reply has no "data" key, as cardDetail is without "card_detail".
     */
    @Expose
    @SerializedName("data")
    private CardData data;
    @Expose
    @SerializedName("card_detail")
    private CardDetail cardDetail;

    public CardData getData() {
        return data;
    }

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    /**
     * Labels the field by its JSON key, card_detail, not by the Java name.
     */
    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", data = " + data + ", card_detail = " + cardDetail + "]";
    }

    /**
     * The card as stored for the user. Amounts are cents and created_at is epoch seconds, all as
     * strings that callers parse.
     */
    public static class CardData implements Serializable {

        @Expose
        @SerializedName("card_id")
        private String card_id;
        @Expose
        @SerializedName("card_name")
        private String card_name;
        /**
         * Seconds, not milliseconds: multiply by 1000 before handing it to APIs that count
         * milliseconds, e.g. 60 becomes 60000.
         */
        @Expose
        @SerializedName("created_at")
        private String created_at;
        /**
         * Parse before arithmetic: "5000" is 5000 cents, 50.00 in whole units; Long.parseLong
         * throws NumberFormatException on null or non-numeric text.
         */
        @Expose
        @SerializedName("credit_limit")
        private String credit_limit;
        @Expose
        @SerializedName("used_amount")
        private String used_amount;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCredit_limit() {
            return credit_limit;
        }

        public String getUsed_amount() {
            return used_amount;
        }

        @Override
        public String toString() {
            // Prints the amounts as the raw cent strings.
            return "ClassPojo [card_id = " + card_id + ", card_name = " + card_name + ", created_at = " + created_at +
                    ", credit_limit = " + credit_limit + ", used_amount = " + used_amount + "]";
        }
    }

    /**
     * Number details of the issued card; exp_month and exp_year are numeric strings (a JSON
     * number is read into them as text).
     */
    public static class CardDetail implements Serializable {

        @Expose
        @SerializedName("last4")
        private String last4;
        /**
         * A JSON number 3 arrives as "3", not "03", so a two-digit expiry display must pad it.
         */
        @Expose
        @SerializedName("exp_month")
        private String exp_month;
        @Expose
        @SerializedName("exp_year")
        private String exp_year;
        @Expose
        @SerializedName("cvc")
        private String cvc;

        public String getLast4() {
            return last4;
        }

        public String getExp_month() {
            return exp_month;
        }

        public String getExp_year() {
            return exp_year;
        }

        /**
         * Returns the code in full; only toString leaves it out.
         */
        public String getCvc() {
            return cvc;
        }

        /**
         * Leaves out the CVC so logging the reply does not print it.
         */
        @Override
        public String toString() {
            return "ClassPojo [last4 = " + last4 + ", exp_month = " + exp_month + ", exp_year = " + exp_year + "]";
        }
    }
}
