/*
 * Plain data holder for one crowdfund entry: venue, drink, amounts, tips, flags, ids, links and
 * image list. Every value is a String, or a String array for images, so amounts and flags reach
 * callers as text to compare or parse. Fields are declared among their accessors; Java lets
 * methods use fields declared further down, so the order has no effect. When read through
 * CrowdFundResp with Gson, each field maps to the JSON key with its exact name.
 */
package com.app.gydoapp.model;

import java.io.Serializable;

public class CrowdFundInfo implements Serializable{

    private String venue_name;
    private String reason;
    /**
     * Amounts and tips in this class are Strings, so callers must parse them before summing.
     */
    private String square_amount;

    public String getSquare_tip() {
        return square_tip;
    }

    public void setSquare_tip(String square_tip) {
        this.square_tip = square_tip;
    }

    /**
     * Declared after its accessors; the getter and setter above still refer to this field.
     */
    private String square_tip;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSquare_amount() {
        return square_amount;
    }

    public void setSquare_amount(String square_amount) {
        this.square_amount = square_amount;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's images too.
     */
    public String[] getImage() {
        return image;
    }

    public void setImage(String[] image) {
        this.image = image;
    }

    /**
     * Stays null, not an empty array, when the key is missing from the JSON.
     */
    private String[] image;
    private String drink_name;
    private String drink_code;
    private String created_at;

    public String getBranch_link() {
        return branch_link;
    }

    public void setBranch_link(String branch_link) {
        this.branch_link = branch_link;
    }

    private String branch_link;
    private String tkn_id;

    public String getTkn_id() {
        return tkn_id;
    }

    public void setTkn_id(String tkn_id) {
        this.tkn_id = tkn_id;
    }

    public String getIs_fund() {
        return is_fund;
    }

    public void setIs_fund(String is_fund) {
        this.is_fund = is_fund;
    }

    public String getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(String crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getIs_claim() {
        return is_claim;
    }

    public void setIs_claim(String is_claim) {
        this.is_claim = is_claim;
    }

    /**
     * Flags such as is_fund, is_claim and is_like are strings, so callers compare them as text
     * rather than as booleans.
     */
    private String is_fund;
    private String crowd_id;
    private String is_claim;
    private String drinkimage_url;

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

    private String friend_id;
    private String drink_amount;
    /**
     * Timestamps are kept as unparsed strings.
     */
    private String updated_at;
    private String user_id;
    private String total_amount;
    private String is_like;
    private String tip_amount;


    public String getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    private String venue_id;

    public String getTip_amount() {
        return tip_amount;
    }

    public void setTip_amount(String tip_amount) {
        this.tip_amount = tip_amount;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getDrink_name() {
        return drink_name;
    }

    public void setDrink_name(String drink_name) {
        this.drink_name = drink_name;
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

    public String getDrink_amount() {
        return drink_amount;
    }

    public void setDrink_amount(String drink_amount) {
        this.drink_amount = drink_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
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


    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    /**
     * Lists all 22 fields under the label "ClassPojo". The image array is concatenated as a
     * reference, so it prints a type-and-hash form, not its elements.
     */
    @Override
    public String toString() {
        return "ClassPojo [venue_name = " + venue_name + ", reason = " + reason + ", image = " + image + ", square_amount = " + square_amount + ", square_tip = " + square_tip + ", drink_name = " + drink_name + ", drink_code = " + drink_code + ", created_at = " + created_at + ", branch_link = " + branch_link + ", tkn_id = " + tkn_id + ", is_fund = " + is_fund + ", crowd_id = " + crowd_id + ", is_claim = " + is_claim + ", drinkimage_url = " + drinkimage_url + ", friend_id = " + friend_id + ", drink_amount = " + drink_amount + ", updated_at = " + updated_at + ", user_id = " + user_id + ", total_amount = " + total_amount + ", is_like = " + is_like + ", tip_amount = " + tip_amount + ", venue_id = " + venue_id + "]";
    }
}
