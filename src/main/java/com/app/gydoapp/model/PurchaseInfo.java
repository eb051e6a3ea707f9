/*
 * Carries one purchase, order or venue record as bound from JSON by field name, along with a few
 * client-side flags. Most members are plain getter and setter pairs, but several getters rename or
 * reshape data. getCategory, getRating, getPrice, getReview_count, getDisplay_phone and getAddress
 * read venue_-prefixed fields, and getRating swaps commas for dots. getFriend_name falls back from
 * friend_name to friendName, and setFriendName writes both fields at once. The public booleans and
 * drinkCount start at false and 0, and they appear in no accessor and not in toString.
 */
package com.app.gydoapp.model;

import com.app.gydoapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PurchaseInfo implements Serializable {

    String message;
    String amount;
    String order, user_name;
    String table_no;
    String instruction;
    String user_img, payment;
    /**
     * user_img and user_image are separate fields bound from different keys. setUser_img changes
     * only user_img, and user_image has a getter but no setter.
     */
    String user_image;
    private String country;
    private String city;
    private String created_at;
    private String drink_id;
    private String loyalty_offer_name;
    private String type;
    private String drinkimage_url;
    private String friend_id;
    private String friend_name;
    private String action;
    private String user_id;
    private String id;
    private String facebook_page_comment;
    private String cover_image;
    private String state;
    private String zip;
    private String show_text;
    private String drink_name;
    private String one_time_offer_id;
    private String loyalty_offer_id;
    private String total_amount;
    /**
     * Starts as "0". Gson builds this class through its implicit no-arg constructor, so the
     * initializer runs and a reply without square_amount keeps "0" instead of null.
     */
    public String square_amount = "0";
    /**
     * Read from the JSON key tip_local, not tip; a missing key leaves 0.0.
     */
    @SerializedName("tip_local")
    public double tip;
    /**
     * Defaults to "0" for the same reason as square_amount.
     */
    public String square_tip = "0";

    /**
     * Public int with accessors as well; it is 0 when the key is absent.
     */
    public int is_stripe_transaction;
    private String gift_card_amount;
    private String guest_name;
    private String share_url;
    private String facebook_page_like;
    private String is_redeem;
    private String image_url;
    private String is_loyalty;
    private String status;
    private String crowd_id;
    private String venue_id;
    private String venue_name;
    /**
     * These venue_ fields are package-visible and reached through shorter accessor names. JSON
     * still binds them under their venue_ names.
     */
    String venue_category;
    String venue_ratings;
    String venue_price_range;
    String venue_review_count;
    String venue_phone, venue_address;
    private String description;
    /**
     * Filled from a JSON array of strings and null when the key is absent. The getter and setter
     * pass the same list object through without copying it.
     */
    private List<String> images;
    private String zapper_currency;
    private String drink_code;
    private String reason;

    public String getSelected_drink() {
        return selected_drink;
    }

    public void setSelected_drink(String selected_drink) {
        this.selected_drink = selected_drink;
    }

    private String selected_drink;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getTable_no() {
        return table_no;
    }

    public void setTable_no(String table_no) {
        this.table_no = table_no;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getSquare_tip() {
        return square_tip;
    }

    public void setSquare_tip(String square_tip) {
        this.square_tip = square_tip;
    }

    public String getSquare_amount() {
        return square_amount;
    }

    public void setSquare_amount(String square_amount) {
        this.square_amount = square_amount;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCategory() {
        return venue_category;
    }

    public void setCategory(String category) {
        venue_category = category;
    }

    /**
     * Replaces every comma with a dot on the returned copy, so "4,5" becomes "4.5" while
     * venue_ratings itself is unchanged. A null venue_ratings makes this call throw
     * NullPointerException.
     */
    public String getRating() {
        return venue_ratings.replace(",", ".");
    }

    /**
     * Stores the rating as given; comma normalisation happens only on read.
     */
    public void setRating(String rating) {
        venue_ratings = rating;
    }

    public String getPrice() {
        return venue_price_range;
    }

    public void setPrice(String price) {
        venue_price_range = price;
    }

    public String getReview_count() {
        return venue_review_count;
    }

    public void setReview_count(String review_count) {
        venue_review_count = review_count;
    }

    public String getDisplay_phone() {
        return venue_phone;
    }

    public void setDisplay_phone(String display_phone) {
        venue_phone = display_phone;
    }

    public String getAddress() {
        return venue_address;
    }

    public void setAddress(String address) {
        venue_address = address;
    }

    /**
     * Client-side state that starts false and 0. It has no accessors and is left out of toString,
     * though JSON keys spelled the same, such as isUser, would still fill it.
     */
    public boolean isUser = false;
    public boolean isFriend = false;
    public boolean isCrowd = false;
    public boolean isOfferApplied = false;
    public int drinkCount;

    public int getIs_stripe_transaction() {
        return is_stripe_transaction;
    }

    public void setIs_stripe_transaction(int is_stripe_transaction) {
        this.is_stripe_transaction = is_stripe_transaction;
    }

    public String getGift_card_amount() {
        return gift_card_amount;
    }

    public void setGift_card_amount(String gift_card_amount) {
        this.gift_card_amount = gift_card_amount;
    }

    public void setCrowd_id(String crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getZapper_currency() {
        return zapper_currency;
    }

    public void setZapper_currency(String zapper_currency) {
        this.zapper_currency = zapper_currency;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public void setGuest_name(String guest_name) {
        this.guest_name = guest_name;
    }

    /**
     * Returns friend_name when AppUtils.isNotEmpty accepts it; otherwise it falls back to
     * getFriendName, which yields friendName or an empty string. Example: friend_name "f1" gives
     * "f1"; if friend_name fails the check and friendName is "f2", the result is "f2".
     */
    public String getFriend_name() {
        return AppUtils.isNotEmpty(friend_name) ? friend_name : getFriendName();
    }

    /**
     * Has no setter, so image_url comes only from binding a key of that name.
     */
    public String getImage_url() {
        return image_url;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    /**
     * Second friend-name field, bound from a friendName key. It and friend_name are independent,
     * and only setFriendName writes both.
     */
    private String friendName;

    /**
     * Returns friendName when AppUtils.isNotEmpty accepts it, otherwise an empty string.
     */
    public String getFriendName() {
        return AppUtils.isNotEmpty(friendName) ? friendName : "";
    }

    /**
     * Writes the same value into both friend-name fields, so afterwards getFriend_name and
     * getFriendName agree. A value bound from JSON into only one of the two keys is not copied to
     * the other.
     */
    public void setFriendName(String friendName) {
        this.friendName = friendName;
        this.friend_name = friendName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDrink_code() {
        return drink_code;
    }

    public void setDrink_code(String drink_code) {
        this.drink_code = drink_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDrink_id() {
        return drink_id;
    }

    public void setDrink_id(String drink_id) {
        this.drink_id = drink_id;
    }

    public String getLoyalty_offer_name() {
        return loyalty_offer_name;
    }

    public void setLoyalty_offer_name(String loyalty_offer_name) {
        this.loyalty_offer_name = loyalty_offer_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDrinkimage_url() {
        return drinkimage_url;
    }

    public void setDrinkimage_url(String drinkimage_url) {
        this.drinkimage_url = drinkimage_url;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFacebook_page_comment() {
        return facebook_page_comment;
    }

    public void setFacebook_page_comment(String facebook_page_comment) {
        this.facebook_page_comment = facebook_page_comment;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public String getDrink_name() {
        return drink_name;
    }

    public void setDrink_name(String drink_name) {
        this.drink_name = drink_name;
    }

    public String getOne_time_offer_id() {
        return one_time_offer_id;
    }

    public void setOne_time_offer_id(String one_time_offer_id) {
        this.one_time_offer_id = one_time_offer_id;
    }

    public String getLoyalty_offer_id() {
        return loyalty_offer_id;
    }

    public void setLoyalty_offer_id(String loyalty_offer_id) {
        this.loyalty_offer_id = loyalty_offer_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getFacebook_page_like() {
        return facebook_page_like;
    }

    public void setFacebook_page_like(String facebook_page_like) {
        this.facebook_page_like = facebook_page_like;
    }

    public String getIs_redeem() {
        return is_redeem;
    }

    public void setIs_redeem(String is_redeem) {
        this.is_redeem = is_redeem;
    }

    public String getIs_loyalty() {
        return is_loyalty;
    }

    public void setIs_loyalty(String is_loyalty) {
        this.is_loyalty = is_loyalty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints venue, location, drink, offer, status and id fields, plus friendName and user_id.
        // The text omits friend_name, so the printed name can differ from what getFriend_name
        // returns. Amount, message, payment, the tips, the venue_ details, images and the
        // client-side flags are not printed.
        return "ClassPojo [venue_name = " + venue_name + ", friendName = " + friendName + ", country = " + country +
                ", city = " + city + ", drink_code = " + drink_code + ", created_at = " + created_at + ", drink_id = " +
                drink_id + ", loyalty_offer_name = " + loyalty_offer_name + ", type = " + type + ", drinkimage_url = " +
                drinkimage_url + ", friend_id = " + friend_id + ", action = " + action + ", id = " +
                id + ", facebook_page_comment = " + facebook_page_comment + ", cover_image = " + cover_image + ", " +
                "state = " + state + ", zip = " + zip + ", show_text = " + show_text + ", drink_name = " + drink_name +
                ", one_time_offer_id = " + one_time_offer_id + ", loyalty_offer_id = " +
                loyalty_offer_id + ", total_amount = " + total_amount + ", facebook_page_like = " + facebook_page_like +
                ", is_redeem = " + is_redeem + ", is_loyalty = " + is_loyalty + ", status = " + status + ", user_id = " + user_id + "]";
    }

    public String getVenue_id() {
        return venue_id;
    }

    public String getCrowd_id() {
        return crowd_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
