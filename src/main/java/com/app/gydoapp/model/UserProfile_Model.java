/*
 * One bean covers several request bodies and the saved login record, so its fields are the union
 * of what they need. Callers fill it with setters before handing it to Gson, and read it back
 * after restoring the saved record. toString prints the identity and device fields for logging.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body of the login, phone-login and save-profile calls, and the login record kept on
 * the device. Each caller sets only the fields its call needs; Gson leaves null fields out of
 * the body, which is why the two numeric fields are boxed: an unset show_me_live or referral_id
 * is not sent as 0.
 */
public class UserProfile_Model implements Serializable {

    /**
     * Has a setter but no getter, so code cannot read it back from this object.
     */
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Has both a getter and a setter. A saved record that had a password set still holds it.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Coordinates are kept as strings. No numeric format or range is enforced here.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("device_type")
    private String device_type;
    @Expose
    @SerializedName("device_token")
    private String device_token;
    /**
     * Sent as typed. It is separate from the numeric referral_id.
     */
    @Expose
    @SerializedName("referral_code")
    private String referral_code;
    @Expose
    @SerializedName("referral_id")
    private Integer referral_id;
    /**
     * Comma-separated quoted names, i.e. a JSON array without its brackets.
     */
    @Expose
    @SerializedName("favourite_drink")
    private String favourite_drink;
    @Expose
    @SerializedName("mood_of_day")
    private String mood_of_day;
    /**
     * JSON array text of the chosen venues, or "".
     */
    @Expose
    @SerializedName("selected_venue")
    private String selected_venue;
    @Expose
    @SerializedName("show_me_live")
    private Integer show_me_live;

    /**
     * Every field starts null, so serialized as is under default Gson settings it gives an empty
     * object.
     */
    public UserProfile_Model() {
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    /**
     * Takes a primitive int and autoboxes it, so once set the key is always sent. This class has
     * no way to clear it back to null.
     */
    public void setReferral_id(int referral_id) {
        this.referral_id = referral_id;
    }

    /**
     * No brackets or quotes are added here, so pass names already quoted and joined.
     */
    public void setFavourite_drink(String favourite_drink) {
        this.favourite_drink = favourite_drink;
    }

    public void setMood_of_day(String mood_of_day) {
        this.mood_of_day = mood_of_day;
    }

    /**
     * Pass "" rather than null to send an empty value, since null drops the key under default Gson
     * settings.
     */
    public void setSelected_venue(String selected_venue) {
        this.selected_venue = selected_venue;
    }

    /**
     * Same as setReferral_id: after any call, even with 0, show_me_live is included in the body.
     */
    public void setShow_me_live(int show_me_live) {
        this.show_me_live = show_me_live;
    }

    /**
     * Leaves out the password.
     */
    @Override
    public String toString() {
        // Besides the password, it also omits latitude, longitude, device_token, the referral
        // fields, favourite_drink, mood_of_day, selected_venue and show_me_live.
        return "ClassPojo [user_id = " + user_id + ", username = " + username + ", firstName = " + firstName +
                ", email = " + email + ", phone = " + phone + ", dob = " + dob + ", image = " + image +
                ", device_type = " + device_type + "]";
    }
}
