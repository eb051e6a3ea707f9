/*
 * Gson target for the card-transactions reply. getData returns its PurchaseActivityInfo list
 * directly, or null if the data key is missing.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the card-transactions call: the transactions under "data".
 */
public class PurchaseActivityResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private List<PurchaseActivityInfo> data;

    public List<PurchaseActivityInfo> getData() {
        return data;
    }
}
