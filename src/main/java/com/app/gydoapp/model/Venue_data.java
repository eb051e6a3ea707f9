/*
 * Wraps a Gson-parsed reply that holds a success flag and a list of VenueData entries, each a wide
 * record mixing venue, user, drink, payment and social fields. Keys come from @SerializedName, and
 * several contain spaces, so they must match the server's keys letter for letter. Fields with no
 * annotation fall back to their own names. Both classes are Serializable, and because VenueData is
 * a non-static inner class, serializing an entry also writes its enclosing Venue_data. The
 * accessors only read or store fields, handing back and taking in list references without copying.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Venue_data implements Serializable {

    /**
     * This list is null, not empty, when the reply has no data key, so check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<VenueData> data;
    /**
     * Primitive boolean, so a missing success key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object.
     */
    public List<VenueData> getData() {
        return data;
    }

    public void setData(List<VenueData> data) {
        this.data = data;
    }

    /**
     * Being an inner class, an entry can be built outside parsing only through an existing
     * Venue_data, as outer.new VenueData().
     */
    public class VenueData implements Serializable {

        /**
         * images and crowdImage are lists of strings, and an absent key leaves the list null.
         */
        @Expose
        @SerializedName("images")
        private List<String> images;
        @Expose
        @SerializedName("user_img")
        private String userImg;
        /**
         * username and friend_name arrive as separate keys, and nothing here derives one from the
         * other.
         */
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("friend_name")
        private String friendName;
        /**
         * The merchant, site and currency values are kept as strings exactly as sent, with no
         * check that they are present or well formed.
         */
        @Expose
        @SerializedName("snapscan_merchantId")
        private String snapscanMerchantid;
        @Expose
        @SerializedName("zapper_merchantId")
        private String zapperMerchantid;
        @Expose
        @SerializedName("zapper_siteId")
        private String zapperSiteid;
        @Expose
        @SerializedName("zapper_currency")
        private String zapperCurrency;

        @Expose
        @SerializedName("crowd_id")
        private String crowdId;
        @Expose
        @SerializedName("venue_fb_id")
        private String venueFbId;

        /**
         * venue_fb_like is kept as raw text, and nothing in this class parses it.
         */
        @Expose
        @SerializedName("venue_fb_like")
        private String venueFbLike;
        /**
         * The amounts drink_amount, total_amount, square_amount, square_tip, gydo_amount and
         * sales_tax are all Strings. They carry no numeric checks and must be parsed before any
         * arithmetic, where a non-numeric value throws NumberFormatException.
         */
        @Expose
        @SerializedName("drink_amount")
        private String drinkAmount;
        @Expose
        @SerializedName("drink_name")
        private String drinkName;
        @Expose
        @SerializedName("venue_name")
        private String venueName;
        /**
         * venue_id and user_id are Strings, so comparisons between ids must use equals, not ==.
         */
        @Expose
        @SerializedName("venue_id")
        private String venueId;
        @Expose
        @SerializedName("reason")
        private String reason;
        @Expose
        @SerializedName("user_id")
        private String userId;
        /**
         * Keys with spaces are matched literally, so a reply that uses one_time_offer_id would
         * leave this field null. These four spaced-key fields are also package-private, unlike
         * most others here.
         */
        @Expose
        @SerializedName("one time offer id")
        String oneTimeOfferId;

        @Expose
        @SerializedName("one time offer name")
        String oneTimeOfferName;
        @Expose
        @SerializedName("is redeem")
        String isRedeem;
        @Expose
        @SerializedName("crowd image")
        List<String> crowdImage;
        String image;
        String description;
        String firstName;

        @Expose
        @SerializedName("sales_tax")
        private String salesTax;
        @Expose
        @SerializedName("selected_drink")
        private String selectedDrink;

        @Expose
        @SerializedName("square_tip")
        private String squareTip;
        /**
         * These int fields default to 0 when the key is absent, so a 0 cannot be told apart from a
         * missing key.
         */
        @Expose
        @SerializedName("is_stripe_transaction")
        private int isStripeTransaction;
        @Expose
        @SerializedName("is_snapscan")
        private int isSnapscan;
        @Expose
        @SerializedName("is_zapper")
        private int isZapper;

        @Expose
        @SerializedName("square_amount")
        private String squareAmount;
        @Expose
        @SerializedName("total_amount")
        private String totalAmount;
        /**
         * created_at is a String here and is kept as text; no date parsing happens in this class.
         */
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("is_fund")
        private String isFund;
        /**
         * action is kept as free text as sent; this class assigns no meaning to its values.
         */
        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("gydo_amount")
        private String gydoAmount;
        /**
         * TotalComments must itself be serializable for Java serialization of this entry to
         * succeed when the list is non-empty.
         */
        @Expose
        @SerializedName("total_comments")
        private List<TotalComments> totalComments;
        /**
         * user_comments is a plain list of strings, kept separate from total_comments.
         */
        @Expose
        @SerializedName("user_comments")
        private List<String> userComments;
        /**
         * The total like count arrives as a String while user_like is an int, so the two need
         * different handling when compared or displayed.
         */
        @Expose
        @SerializedName("total_like_count")
        private String totalLikeCount;
        @Expose
        @SerializedName("user_like")
        private int userLike;

        /**
         * The getters and setters from here on hold no logic, and list setters keep the caller's
         * list rather than a copy.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public String getSnapscanMerchantid() {
            return snapscanMerchantid;
        }

        public void setSnapscanMerchantid(String snapscanMerchantid) {
            this.snapscanMerchantid = snapscanMerchantid;
        }

        public String getZapperMerchantid() {
            return zapperMerchantid;
        }

        public void setZapperMerchantid(String zapperMerchantid) {
            this.zapperMerchantid = zapperMerchantid;
        }

        public String getZapperSiteid() {
            return zapperSiteid;
        }

        public void setZapperSiteid(String zapperSiteid) {
            this.zapperSiteid = zapperSiteid;
        }

        public String getZapperCurrency() {
            return zapperCurrency;
        }

        public void setZapperCurrency(String zapperCurrency) {
            this.zapperCurrency = zapperCurrency;
        }

        public String getVenueFbLike() {
            return venueFbLike;
        }

        public void setVenueFbLike(String venueFbLike) {
            this.venueFbLike = venueFbLike;
        }

        public String getVenueFbId() {
            return venueFbId;
        }

        public void setVenueFbId(String venueFbId) {
            this.venueFbId = venueFbId;
        }


        /**
         * The returned comment lists are the live objects held by this entry.
         */
        public List<String> getUserComments() {
            return userComments;
        }

        public void setUserComments(List<String> userComments) {
            this.userComments = userComments;
        }

        public List<TotalComments> getTotalComments() {
            return totalComments;
        }

        public void setTotalComments(List<TotalComments> totalComments) {
            this.totalComments = totalComments;
        }

        public int getUserLike() {
            return userLike;
        }

        public void setUserLike(int userLike) {
            this.userLike = userLike;
        }

        public String getTotalLikeCount() {
            return totalLikeCount;
        }

        public void setTotalLikeCount(String totalLikeCount) {
            this.totalLikeCount = totalLikeCount;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getGydoAmount() {
            return gydoAmount;
        }

        public void setGydoAmount(String gydoAmount) {
            this.gydoAmount = gydoAmount;
        }

        /**
         * The three is_* transaction flags are independent ints, and nothing here stops more than
         * one being non-zero.
         */
        public int getIsStripeTransaction() {
            return isStripeTransaction;
        }

        public void setIsStripeTransaction(int isStripeTransaction) {
            this.isStripeTransaction = isStripeTransaction;
        }

        public int getIsSnapscan() {
            return isSnapscan;
        }

        public void setIsSnapscan(int isSnapscan) {
            this.isSnapscan = isSnapscan;
        }

        public int getIsZapper() {
            return isZapper;
        }

        public void setIsZapper(int isZapper) {
            this.isZapper = isZapper;
        }

        public String getSalesTax() {
            return salesTax;
        }

        public void setSalesTax(String salesTax) {
            this.salesTax = salesTax;
        }

        public String getSelectedDrink() {
            return selectedDrink;
        }

        public void setSelectedDrink(String selectedDrink) {
            this.selectedDrink = selectedDrink;
        }

        public String getSquareTip() {
            return squareTip;
        }

        public void setSquareTip(String squareTip) {
            this.squareTip = squareTip;
        }

        public String getSquareAmount() {
            return squareAmount;
        }

        public void setSquareAmount(String squareAmount) {
            this.squareAmount = squareAmount;
        }

        /**
         * Returns total_amount as raw text, such as "12.50", which the caller must parse itself.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getIsFund() {
            return isFund;
        }

        public void setIsFund(String isFund) {
            this.isFund = isFund;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getDrinkAmount() {
            return drinkAmount;
        }

        public void setDrinkAmount(String drinkAmount) {
            this.drinkAmount = drinkAmount;
        }

        public String getDrinkName() {
            return drinkName;
        }

        public void setDrinkName(String drinkName) {
            this.drinkName = drinkName;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOneTimeOfferId() {
            return oneTimeOfferId;
        }

        public void setOneTimeOfferId(String oneTimeOfferId) {
            this.oneTimeOfferId = oneTimeOfferId;
        }

        public String getOneTimeOfferName() {
            return oneTimeOfferName;
        }

        public void setOneTimeOfferName(String oneTimeOfferName) {
            this.oneTimeOfferName = oneTimeOfferName;
        }

        public String getIsRedeem() {
            return isRedeem;
        }

        public void setIsRedeem(String isRedeem) {
            this.isRedeem = isRedeem;
        }

        /**
         * crowdImage comes from the spaced key "crowd image", so a reply that spells it with an
         * underscore leaves this field null.
         */
        public List<String> getCrowdImage() {
            return crowdImage;
        }

        public void setCrowdImage(List<String> crowdImage) {
            this.crowdImage = crowdImage;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        /**
         * The snake_case accessor names from here down follow the field names rather than the
         * camelCase used above.
         */
        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_guest() {
            return is_guest;
        }

        public void setIs_guest(int is_guest) {
            this.is_guest = is_guest;
        }

        public int getIs_checkin() {
            return is_checkin;
        }

        public void setIs_checkin(int is_checkin) {
            this.is_checkin = is_checkin;
        }

        public int getIs_crowdfund() {
            return is_crowdfund;
        }

        public void setIs_crowdfund(int is_crowdfund) {
            this.is_crowdfund = is_crowdfund;
        }

        /**
         * checkdin_id keeps its spelling as it stands, because renaming the field would change the
         * default key Gson matches.
         */
        public String getCheckdin_id() {
            return checkdin_id;
        }

        public void setCheckdin_id(String checkdin_id) {
            this.checkdin_id = checkdin_id;
        }

        public String getDrink_code() {
            return drink_code;
        }

        public void setDrink_code(String drink_code) {
            this.drink_code = drink_code;
        }

        /**
         * Returns the held drink_image list, which is null if it was never set or parsed.
         */
        public List<String> getDrink_image() {
            return drink_image;
        }

        public void setDrink_image(List<String> drink_image) {
            this.drink_image = drink_image;
        }

        /**
         * These fields carry no annotations and are declared after their accessors. With default
         * naming, Gson maps them by their own names, and the int flags fall back to 0.
         */
        String checkdin_id;
        String drink_code;
        List<String> drink_image;
        int is_friend;
        int is_buy;
        int is_guest;
        int is_checkin;
        int is_crowdfund;
    }
}
