/*
 * Holds a login reply as Gson binds it from JSON: a success flag, a message and, under the "data"
 * key, a nested UserData record for the account. UserData is mostly raw field storage. A few of
 * its getters derive values: getImage and getImage_url pick between two picture fields and resolve
 * the choice through AppUtils.getUserImage, while getIs_birthday and getName fall back when a
 * value fails AppUtils.isNotEmpty. Both classes are Serializable, and because UserData is an inner
 * class each instance stays tied to an enclosing LoginResponse.
 */
package com.app.gydoapp.model;

import com.app.gydoapp.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top-level reply; it carries no logic beyond holding the three bound fields and printing them.
 */
public class LoginResponse implements Serializable {

    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Receives the "data" object and stays null when the reply has no such key, so code that reads
     * user fields must handle a null user.
     */
    @Expose
    @SerializedName("data")
    public UserData user;
    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        // A null user is printed as the text null rather than throwing, because string
        // concatenation converts null that way. A non-null user is printed through
        // UserData.toString.
        return "LoginResponse{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", user=" + user +
                '}';
    }

    public class UserData implements Serializable {

        /**
         * Bound from a "city" key. The long constructor does not set it and toString does not
         * print it.
         */
        private String city;
        /**
         * These four flags start false and are not part of the login payload's named keys. They
         * change through setFriend, setCheck, direct public writes, or JSON keys spelled exactly
         * like them; isFriendOfFriend and isShowInfo have no accessors at all.
         */
        public boolean isFriend = false;
        public boolean isFriendOfFriend = false;
        public boolean isCheck = false;
        public boolean isShowInfo = false;

        public boolean isFriend() {
            return isFriend;
        }

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        /**
         * Has a getter but no setter, so its value arrives only through field binding from a
         * login_type key. The long constructor leaves it null.
         */
        private String login_type;

        public String getFavourite_drink() {
            return favourite_drink;
        }

        public void setFavourite_drink(String favourite_drink) {
            this.favourite_drink = favourite_drink;
        }

        /**
         * Public and also wrapped by accessors, so a write can bypass setFavourite_drink entirely.
         */
        public String favourite_drink;

        private String selected_venue;

        public String getSelected_venue() {
            return selected_venue;
        }

        public void setSelected_venue(String selected_venue) {
            this.selected_venue = selected_venue;
        }

        /**
         * These int flags decode from JSON numbers, and a missing key leaves 0, which cannot be
         * told apart from an explicit 0. Gson rejects the whole parse if one of these keys holds a
         * non-numeric value.
         */
        private int is_stripe_cc;
        private int is_cc_created;
        private int is_login;
        /**
         * Kept as a String, unlike the int flags around it.
         */
        private String is_birthday;
        private int show_me_live;

        public int getIs_stripe_cc() {
            return is_stripe_cc;
        }

        public void setIs_stripe_cc(int is_stripe_cc) {
            this.is_stripe_cc = is_stripe_cc;
        }

        public int getIs_cc_created() {
            return is_cc_created;
        }

        public void setIs_cc_created(int is_cc_created) {
            this.is_cc_created = is_cc_created;
        }

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        /**
         * Returns the stored text only when AppUtils.isNotEmpty accepts it; any value that check
         * rejects is replaced by an empty string.
         */
        public String getIs_birthday() {
            return AppUtils.isNotEmpty(is_birthday) ? is_birthday : "";
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Stores the value as given; the empty-string fallback happens only on read in
         * getIs_birthday.
         */
        public void setIs_birthday(String is_birthday) {
            this.is_birthday = is_birthday;
        }

        public int getShow_me_live() {
            return show_me_live;
        }

        public void setShow_me_live(int show_me_live) {
            this.show_me_live = show_me_live;
        }

        /**
         * These thirty String fields are exactly the ones the long constructor assigns, in the
         * same order as its parameters, and the only ones toString prints.
         */
        private String birthday;
        private String lastName;
        private String snapchat_token;
        private String activation_code;
        /**
         * Latitude and longitude are kept as text; nothing in this class parses them into numbers.
         */
        private String latitude;
        private String created_at;
        private String facebook_token;
        private String instagram_token;
        private String linkedin_token;
        private String updated_at;
        private String id;
        private String twitter_id;
        private String email;
        private String forgotten_password_code;
        private String longitude;
        private String image;
        private String image_url;
        private String linkedin_id;
        private String active;
        private String ip_address;
        private String facebook_id;
        private String untapped_id;
        private String instagram_id;
        private String access_token;
        private String firstName;
        private String twitter_token;
        private String forgotten_password_time;
        private String phone;
        private String dob;
        private String username;

        /**
         * Leaves every field at its default: null Strings, 0 ints and false flags.
         */
        public UserData() {
        }

        /**
         * Assigns the thirty fields by position. Since every parameter is a String, swapping two
         * arguments still compiles and silently stores values under the wrong fields. City,
         * login_type, favourite_drink, selected_venue, is_birthday, friend_id, mood_of_day and all
         * int and boolean flags keep their defaults.
         */
        public UserData(String birthday, String lastName, String snapchat_token, String activation_code, String latitude, String created_at, String facebook_token, String instagram_token, String linkedin_token, String updated_at, String id, String twitter_id, String email, String forgotten_password_code, String longitude, String image, String image_url, String linkedin_id, String active, String ip_address, String facebook_id, String untapped_id, String instagram_id, String access_token, String firstName, String twitter_token, String forgotten_password_time, String phone, String dob, String username) {
            this.birthday = birthday;
            this.lastName = lastName;
            this.snapchat_token = snapchat_token;
            this.activation_code = activation_code;
            this.latitude = latitude;
            this.created_at = created_at;
            this.facebook_token = facebook_token;
            this.instagram_token = instagram_token;
            this.linkedin_token = linkedin_token;
            this.updated_at = updated_at;
            this.id = id;
            this.twitter_id = twitter_id;
            this.email = email;
            this.forgotten_password_code = forgotten_password_code;
            this.longitude = longitude;
            this.image = image;
            this.image_url = image_url;
            this.linkedin_id = linkedin_id;
            this.active = active;
            this.ip_address = ip_address;
            this.facebook_id = facebook_id;
            this.untapped_id = untapped_id;
            this.instagram_id = instagram_id;
            this.access_token = access_token;
            this.firstName = firstName;
            this.twitter_token = twitter_token;
            this.forgotten_password_time = forgotten_password_time;
            this.phone = phone;
            this.dob = dob;
            this.username = username;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getSnapchat_token() {
            return snapchat_token;
        }

        public void setSnapchat_token(String snapchat_token) {
            this.snapchat_token = snapchat_token;
        }

        public String getActivation_code() {
            return activation_code;
        }

        public void setActivation_code(String activation_code) {
            this.activation_code = activation_code;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getFacebook_token() {
            return facebook_token;
        }

        public void setFacebook_token(String facebook_token) {
            this.facebook_token = facebook_token;
        }

        public String getInstagram_token() {
            return instagram_token;
        }

        public void setInstagram_token(String instagram_token) {
            this.instagram_token = instagram_token;
        }

        public String getLinkedin_token() {
            return linkedin_token;
        }

        public void setLinkedin_token(String linkedin_token) {
            this.linkedin_token = linkedin_token;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTwitter_id() {
            return twitter_id;
        }

        public void setTwitter_id(String twitter_id) {
            this.twitter_id = twitter_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getForgotten_password_code() {
            return forgotten_password_code;
        }

        public void setForgotten_password_code(String forgotten_password_code) {
            this.forgotten_password_code = forgotten_password_code;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Does not return the image field itself; it delegates to getImage_url, so both getters
         * yield the same resolved value.
         */
        public String getImage() {
            return getImage_url();
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Uses image_url when AppUtils.isNotEmpty accepts it and otherwise falls back to image,
         * passing whichever it picks through AppUtils.getUserImage. Example: with image_url
         * rejected and image "a.jpg", the result is getUserImage("a.jpg"); once image_url is
         * "b.jpg", image is ignored. So setImage changes the result only while image_url fails the
         * check.
         */
        public String getImage_url() {
            if(AppUtils.isNotEmpty(image_url)){
                return AppUtils.getUserImage(image_url);
            }
            return AppUtils.getUserImage(image);
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLinkedin_id() {
            return linkedin_id;
        }

        public void setLinkedin_id(String linkedin_id) {
            this.linkedin_id = linkedin_id;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public String getFacebook_id() {
            return facebook_id;
        }

        public void setFacebook_id(String facebook_id) {
            this.facebook_id = facebook_id;
        }

        public String getUntapped_id() {
            return untapped_id;
        }

        public void setUntapped_id(String untapped_id) {
            this.untapped_id = untapped_id;
        }

        public String getInstagram_id() {
            return instagram_id;
        }

        public void setInstagram_id(String instagram_id) {
            this.instagram_id = instagram_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getTwitter_token() {
            return twitter_token;
        }

        public void setTwitter_token(String twitter_token) {
            this.twitter_token = twitter_token;
        }

        public String getForgotten_password_time() {
            return forgotten_password_time;
        }

        public void setForgotten_password_time(String forgotten_password_time) {
            this.forgotten_password_time = forgotten_password_time;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Prints only the thirty constructor fields. City, login_type, favourite_drink,
            // selected_venue, friend_id, mood_of_day, is_birthday and all int and boolean flags
            // never appear in this text.
            return "ClassPojo [birthday = " + birthday + ", lastName = " + lastName + ", snapchat_token = " + snapchat_token + ", activation_code = " + activation_code + ", latitude = " + latitude + ", created_at = " + created_at + ", facebook_token = " + facebook_token + ", instagram_token = " + instagram_token + ", linkedin_token = " + linkedin_token + ", updated_at = " + updated_at + ", id = " + id + ", twitter_id = " + twitter_id + ", email = " + email + ", forgotten_password_code = " + forgotten_password_code + ", longitude = " + longitude + ", image = " + image + ", image_url = " + image_url + ", linkedin_id = " + linkedin_id + ", active = " + active + ", ip_address = " + ip_address + ", facebook_id = " + facebook_id + ", untapped_id = " + untapped_id + ", instagram_id = " + instagram_id + ", access_token = " + access_token + ", firstName = " + firstName + ", twitter_token = " + twitter_token + ", forgotten_password_time = " + forgotten_password_time + ", phone = " + phone + ", dob = " + dob + ", username = " + username + "]";
        }

        public String getLogin_type() {
            return login_type;
        }

        /**
         * Has no setter, so it is filled only through field binding from a friend_id key.
         */
        private String friend_id;

        public String getFriend_id() {
            return friend_id;
        }

        private String mood_of_day;

        public String getMood_of_day() {
            return mood_of_day;
        }

        public void setMood_of_day(String mood_of_day) {
            this.mood_of_day = mood_of_day;
        }

        /**
         * Another int flag; it defaults to 0 when the key is missing.
         */
        private int send_check_push;

        public int getSend_check_push() {
            return send_check_push;
        }

        public void setSend_check_push(int send_check_push) {
            this.send_check_push = send_check_push;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Returns firstName when AppUtils.isNotEmpty accepts it, otherwise username exactly as
         * stored, which can itself be null. Example: if firstName fails the check and username is
         * "u1", the result is "u1".
         */
        public String getName() {
            return AppUtils.isNotEmpty(firstName)?firstName:username;
        }
    }
}
