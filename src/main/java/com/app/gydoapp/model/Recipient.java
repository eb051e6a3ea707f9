/*
 * Holds one recipient's display name, phone number and email, read by Gson from the display_name,
 * phone_number and email_address keys. With no setters or constructor, the values arrive only
 * through field binding.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recipient implements Serializable {

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("email_address")
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }
}
