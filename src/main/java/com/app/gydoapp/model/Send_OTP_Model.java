/*
 * Setter-only body for the OTP calls. The caller fills phone and country code, adds otp for the
 * verify step, and hands the object to Gson.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body of the send-OTP and verify-OTP calls (otp only for verification); the replies are
 * parsed into it too. Null fields are left out of the request.
 */
public class Send_OTP_Model implements Serializable {

    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("country_code")
    private String country_code;
    /**
     * Leave this null on the send step, so the key is omitted under Gson's default null handling.
     */
    @Expose
    @SerializedName("otp")
    private String otp;

    public Send_OTP_Model() {
    }

    /**
     * Stored as typed. Any formatting or country-code stripping is up to the caller.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
