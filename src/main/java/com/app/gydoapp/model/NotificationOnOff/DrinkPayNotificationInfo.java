/*
 * Mutable, Serializable bean for a drink payment notification. The top-level fields describe the
 * message, device and venue payment settings, and the nested DrinkInfo holds the drink, offer,
 * price and party details. Every value is set and read through plain getters and setters with no
 * checks, so nulls and any text pass through unchanged. Because DrinkInfo is an inner, non-static
 * class, each instance is tied to an enclosing DrinkPayNotificationInfo, and the two are written
 * out together when serialized. Amounts, prices and tax are kept as Strings, so the caller must
 * parse them before doing any arithmetic.
 */
package com.app.gydoapp.model.NotificationOnOff;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and older serialized forms then fail to read back.
 */
public class DrinkPayNotificationInfo implements Serializable {

    /**
     * These fields have no access modifier, so they are package-private and other classes in this
     * package can read or write them directly without the setters. This type field is separate
     * from DrinkInfo.type.
     */
    String message, type, notification_id, device_token, device_type,loyalty_option,venue_fbPageId,sales_tax,loyalty_sub_option;
    /**
     * The four venue payment ids are private, and their accessors use names that differ from the
     * field names (for example, venue_zapper_currency is read through getZapper_currency).
     * Anything that matches on field names and anything that matches on getter names will
     * therefore see different keys.
     */
    private String venue_snapscan_merchant_id;
    private String venue_zapper_merchant_id;
    private String venue_zapper_site_id;
    private String venue_zapper_currency;
    /**
     * Null until setDrink_info is called; getDrink_info returns this same reference, so edits made
     * through it change this notification.
     */
    DrinkInfo drink_info;

    public String getLoyalty_sub_option() {
        return loyalty_sub_option;
    }

    public void setLoyalty_sub_option(String loyalty_sub_option) {
        this.loyalty_sub_option = loyalty_sub_option;
    }

    public String getSales_tax() {
        return sales_tax;
    }

    public void setSales_tax(String sales_tax) {
        this.sales_tax = sales_tax;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getLoyalty_option() {
        return loyalty_option;
    }

    public void setLoyalty_option(String loyalty_option) {
        this.loyalty_option = loyalty_option;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVenue_fbPageId() {
        return venue_fbPageId;
    }

    public void setVenue_fbPageId(String venue_fbPageId) {
        this.venue_fbPageId = venue_fbPageId;
    }

    public String getVenue_snapscan_merchant_id() {
        return venue_snapscan_merchant_id;
    }

    public void setVenue_snapscan_merchant_id(String venue_snapscan_merchant_id) {
        this.venue_snapscan_merchant_id = venue_snapscan_merchant_id;
    }

    public String getZapper_currency() {
        return venue_zapper_currency;
    }

    public void setZapper_currency(String zapper_currency) {
        this.venue_zapper_currency = zapper_currency;
    }

    public String getZapper_siteId() {
        return venue_zapper_site_id;
    }

    public void setZapper_siteId(String zapper_siteId) {
        this.venue_zapper_site_id = zapper_siteId;
    }

    public String getZapper_merchantId() {
        return venue_zapper_merchant_id;
    }

    public void setZapper_merchantId(String zapper_merchantId) {
        this.venue_zapper_merchant_id = zapper_merchantId;
    }

    public DrinkInfo getDrink_info() {
        return drink_info;
    }

    public void setDrink_info(DrinkInfo drink_info) {
        this.drink_info = drink_info;
    }

    /**
     * As a non-static inner class, a DrinkInfo can only be created from an existing outer instance
     * (outer.new DrinkInfo()), and it keeps a hidden reference to that instance. It can be
     * serialized only because the outer class is Serializable too.
     */
    public class DrinkInfo implements Serializable {
        /**
         * Free-form text fields; nothing here checks that drink_price holds a number.
         */
        String requester_image,drink_price,venue_name,drink_name,description_type,description;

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

        /**
         * Both flags stay 0 when never set, and as plain ints they have no unset state that can be
         * told apart from 0.
         */
        private int is_snapscan;
        private int is_zapper;

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        /**
         * Null until setImage is called; the setter keeps the caller's own list, so later changes
         * to that list show through getImage.
         */
        List<String>  image;

        public String getRequester_image() {
            return requester_image;
        }

        public void setRequester_image(String requester_image) {
            this.requester_image = requester_image;
        }

        public String getDrink_price() {
            return drink_price;
        }

        public void setDrink_price(String drink_price) {
            this.drink_price = drink_price;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }


        /**
         * Stored as text; nothing here checks that they are numeric.
         */
        String square_amount,square_tip;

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

        public String getDrink_name() {
            return drink_name;
        }

        public void setDrink_name(String drink_name) {
            this.drink_name = drink_name;
        }

        public String getDescription_type() {
            return description_type;
        }

        public void setDescription_type(String description_type) {
            this.description_type = description_type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOne_time_offer_id() {
            return one_time_offer_id;
        }

        public void setOne_time_offer_id(String one_time_offer_id) {
            this.one_time_offer_id = one_time_offer_id;
        }

        /**
         * This type belongs to DrinkInfo and is independent of the outer notification's type.
         */
        String one_time_offer_id,loyalty_offer_name,type,loyalty_offer_amount,drinkimage_url;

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

        public String getLoyalty_offer_amount() {
            return loyalty_offer_amount;
        }

        public void setLoyalty_offer_amount(String loyalty_offer_amount) {
            this.loyalty_offer_amount = loyalty_offer_amount;
        }

        public String getDrinkimage_url() {
            return drinkimage_url;
        }

        public void setDrinkimage_url(String drinkimage_url) {
            this.drinkimage_url = drinkimage_url;
        }

        String one_time_offer_name, friend_id, loyalty_offer_id, user_id, total_amount, selected_drink;

        public String getOne_time_offer_name() {
            return one_time_offer_name;
        }

        public void setOne_time_offer_name(String one_time_offer_name) {
            this.one_time_offer_name = one_time_offer_name;
        }

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public String getLoyalty_offer_id() {
            return loyalty_offer_id;
        }

        public void setLoyalty_offer_id(String loyalty_offer_id) {
            this.loyalty_offer_id = loyalty_offer_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getSelected_drink() {
            return selected_drink;
        }

        public void setSelected_drink(String selected_drink) {
            this.selected_drink = selected_drink;
        }

        public String getOne_time_offer_amount() {
            return one_time_offer_amount;
        }

        public void setOne_time_offer_amount(String one_time_offer_amount) {
            this.one_time_offer_amount = one_time_offer_amount;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        /**
         * These fields are declared after their accessors; field order in Java has no effect on
         * access, so the getters above already refer to them.
         */
        String one_time_offer_amount, venue_id, requester_name;

        public String getRequester_name() {
            return requester_name;
        }

        public void setRequester_name(String requester_name) {
            this.requester_name = requester_name;
        }
    }
}
