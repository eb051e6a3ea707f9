/*
 * Read-only Gson model of a payment card: last four digits, BIN, brand, fingerprint, expiry and
 * type fields, each mapped from a snake_case JSON key. With no setters, the values come from
 * deserialization.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("last_4")
    private String last4;
    @SerializedName("bin")
    private String bin;
    @SerializedName("card_brand")
    private String cardBrand;
    @SerializedName("fingerprint")
    private String fingerprint;
    @SerializedName("exp_month")
    private int expMonth;
    @SerializedName("prepaid_type")
    private String prepaidType;
    @SerializedName("exp_year")
    private int expYear;
    @SerializedName("card_type")
    private String cardType;

    public String getLast4() {
        return last4;
    }

    public String getBin() {
        return bin;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public String getPrepaidType() {
        return prepaidType;
    }

    public int getExpYear() {
        return expYear;
    }

    public String getCardType() {
        return cardType;
    }
}
