/*
 * Holds one purchase-activity record as Gson binds it from JSON: venue, merchant and person names,
 * an amount, two timestamps and a withdraw flag, each reached through a plain getter and setter.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseActivityInfo implements Serializable
{
    @SerializedName("venue_name")
    private String venue_name;

    /**
     * The amount stays a String exactly as received; nothing here parses or formats it.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("merchant_name")
    private String merchant_name;

    @SerializedName("venue_id")
    private String venue_id;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * An int flag: a missing is_withdraw key leaves 0, and Gson rejects the parse if the key holds
     * a non-numeric value.
     */
    @SerializedName("is_withdraw")
    private int is_withdraw;

    @SerializedName("name")
    private String name;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getVenue_id ()
    {
        return venue_id;
    }

    public void setVenue_id (String venue_id)
    {
        this.venue_id = venue_id;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public int getIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(int is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
