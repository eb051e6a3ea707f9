/*
 * Models a server response as a success flag plus a list of CrowdData records, each a plain bean
 * describing one crowdfunded drink: who posted it, the venue and drink, amounts, likes, comments,
 * images and payment-provider settings. Each field is reached through a matching getter and setter
 * that store and return the reference as given, with no checks, copies or conversions. Only the
 * nested CrowdData implements Serializable, so one record can be put into a Bundle or Intent with
 * putSerializable, but the Crowd_data wrapper cannot.
 */
package com.app.gydoapp.fragment;

import com.app.gydoapp.model.TotalComments;

import java.io.Serializable;
import java.util.List;

/**
 * With no data set, success stays false and data stays null, so a reply without a list gives a
 * null from getData() rather than an empty list.
 */
public class Crowd_data {

    private boolean success;
    /**
     * getData returns this same list object, so a caller that adds or removes records changes the
     * response held here.
     */
    private List<CrowdData> data;

    @Override
    public String toString() {
        // The list is printed under the label listMyFriends rather than data, and each record in
        // it prints through CrowdData.toString.
        return "Crowd_data{" +
                "success=" + success +
                ", listMyFriends=" + data +
                '}';
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CrowdData> getData() {
        return data;
    }

    public void setData(List<CrowdData> data) {
        this.data = data;
    }

    /**
     * Serializing a record also writes its lists, so it works only when the list objects and their
     * elements, including TotalComments and whatever user_comments holds, are serializable. No
     * serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
     * fields can make data saved earlier fail to load.
     */
    public static class CrowdData implements Serializable{

        private String user_id;
        private String reason;
        private String venue_id;
        private String venue_name;
        private String drink_name;
        /**
         * drink_amount and total_amount, like the later sales_tax, square_amount, square_tip and
         * gydo_amount, are kept as text; callers must parse them, and Double.parseDouble throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String drink_amount;
        private String crowd_id;
        /**
         * is_fund is a String while the payment flags below are ints, so callers compare it as
         * text, not as a number.
         */
        private String is_fund;
        /**
         * created_at is kept as raw text; nothing here parses or checks it as a date.
         */
        private String created_at;
        private String total_amount;
        private String action;
        private String total_like_count;
        /**
         * user_like is an int and defaults to 0 when never set, so a missing value reads the same
         * as a stored 0.
         */
        private int user_like;
        private String venue_fb_id;
        private String venue_fb_like;
        /**
         * friend_name is typed Object, so callers get an untyped value and must check its runtime
         * type before treating it as text; toString prints it through its own toString, or as
         * null.
         */
        private Object friend_name;
        private String username;
        private String user_img;
        private List<TotalComments> total_comments;
        /**
         * The element type of user_comments is unknown, so its items can only be read as Object.
         */
        private List<?> user_comments;
        private List<String> images;
        private String sales_tax;
        private String selected_drink;
        private String square_amount;
        private String square_tip;
        private String zapper_merchantId;
        private String zapper_siteId;
        private String zapper_currency;
        /**
         * is_zapper, is_snapscan and is_stripe_transaction are int flags that default to 0 when
         * not set, so an unset flag cannot be told apart from an explicit 0.
         */
        private int is_zapper;
        private int is_snapscan;
        private String snapscan_merchantId;
        private String gydo_amount;
        private int is_stripe_transaction;

        public int getIs_stripe_transaction() {
            return is_stripe_transaction;
        }

        public void setIs_stripe_transaction(int is_stripe_transaction) {
            this.is_stripe_transaction = is_stripe_transaction;
        }

        public String getGydo_amount() {
            return gydo_amount;
        }

        public void setGydo_amount(String gydo_amount) {
            this.gydo_amount = gydo_amount;
        }

        public String getSnapscan_merchantId() {
            return snapscan_merchantId;
        }

        public void setSnapscan_merchantId(String snapscan_merchantId) {
            this.snapscan_merchantId = snapscan_merchantId;
        }

        public int getIs_snapscan() {
            return is_snapscan;
        }

        public void setIs_snapscan(int is_snapscan) {
            this.is_snapscan = is_snapscan;
        }

        public int getIs_zapper() {
            return is_zapper;
        }

        public void setIs_zapper(int is_zapper) {
            this.is_zapper = is_zapper;
        }

        public String getZapper_currency() {
            return zapper_currency;
        }

        public void setZapper_currency(String zapper_currency) {
            this.zapper_currency = zapper_currency;
        }

        public String getZapper_siteId() {
            return zapper_siteId;
        }

        public void setZapper_siteId(String zapper_siteId) {
            this.zapper_siteId = zapper_siteId;
        }

        public String getZapper_merchantId() {
            return zapper_merchantId;
        }

        public void setZapper_merchantId(String zapper_merchantId) {
            this.zapper_merchantId = zapper_merchantId;
        }

        public String getSales_tax() {
            return sales_tax;
        }

        public void setSales_tax(String sales_tax) {
            this.sales_tax = sales_tax;
        }

        public String getSelected_drink() {
            return selected_drink;
        }

        public void setSelected_drink(String selected_drink) {
            this.selected_drink = selected_drink;
        }

        public String getSquare_amount() {
            return square_amount;
        }

        public void setSquare_amount(String square_amount) {
            this.square_amount = square_amount;
        }

        public String getSquare_tip() {
            return square_tip;
        }

        public void setSquare_tip(String square_tip) {
            this.square_tip = square_tip;
        }

        /**
         * Returns null until setImages is called, so a caller must check for null before calling
         * size(); the returned list is the stored one, so edits to it change this record.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getDrink_name() {
            return drink_name;
        }

        public void setDrink_name(String drink_name) {
            this.drink_name = drink_name;
        }

        public String getDrink_amount() {
            return drink_amount;
        }

        public void setDrink_amount(String drink_amount) {
            this.drink_amount = drink_amount;
        }

        public String getCrowd_id() {
            return crowd_id;
        }

        public void setCrowd_id(String crowd_id) {
            this.crowd_id = crowd_id;
        }

        public String getIs_fund() {
            return is_fund;
        }

        public void setIs_fund(String is_fund) {
            this.is_fund = is_fund;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getTotal_like_count() {
            return total_like_count;
        }

        public void setTotal_like_count(String total_like_count) {
            this.total_like_count = total_like_count;
        }

        public int getUser_like() {
            return user_like;
        }

        public void setUser_like(int user_like) {
            this.user_like = user_like;
        }

        public String getVenue_fb_id() {
            return venue_fb_id;
        }

        public void setVenue_fb_id(String venue_fb_id) {
            this.venue_fb_id = venue_fb_id;
        }

        public String getVenue_fb_like() {
            return venue_fb_like;
        }

        public void setVenue_fb_like(String venue_fb_like) {
            this.venue_fb_like = venue_fb_like;
        }

        public Object getFriend_name() {
            return friend_name;
        }

        public void setFriend_name(Object friend_name) {
            this.friend_name = friend_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public List<TotalComments> getTotal_comments() {
            return total_comments;
        }

        public void setTotal_comments(List<TotalComments> total_comments) {
            this.total_comments = total_comments;
        }

        public List<?> getUser_comments() {
            return user_comments;
        }

        public void setUser_comments(List<?> user_comments) {
            this.user_comments = user_comments;
        }

        @Override
        public String toString() {
            // String fields are printed inside quotes, while ints, lists and friend_name are
            // printed bare. The output stops at images, so sales_tax, selected_drink and the
            // square, zapper, snapscan, gydo and stripe fields never appear in it.
            return "CrowdData{" +
                    "user_id='" + user_id + '\'' +
                    ", reason='" + reason + '\'' +
                    ", venue_id='" + venue_id + '\'' +
                    ", venue_name='" + venue_name + '\'' +
                    ", drink_name='" + drink_name + '\'' +
                    ", drink_amount='" + drink_amount + '\'' +
                    ", crowd_id='" + crowd_id + '\'' +
                    ", is_fund='" + is_fund + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", total_amount='" + total_amount + '\'' +
                    ", action='" + action + '\'' +
                    ", total_like_count='" + total_like_count + '\'' +
                    ", user_like=" + user_like +
                    ", venue_fb_id='" + venue_fb_id + '\'' +
                    ", venue_fb_like='" + venue_fb_like + '\'' +
                    ", friend_name=" + friend_name +
                    ", username='" + username + '\'' +
                    ", user_img='" + user_img + '\'' +
                    ", TotalComments=" + total_comments +
                    ", user_comments=" + user_comments +
                    ", images=" + images +
                    '}';
        }
    }
}
