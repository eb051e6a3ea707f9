/*
 * Holds the purchase list of either call in the same shape. getData returns the list uncopied, and
 * returns null when data is absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the my-purchases and contactless-order calls: the purchases under "data". Gson fills
 * the list with an ArrayList, which callers cast to.
 */
public class PurchaseResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private List<PurchaseInfo> data;

    public List<PurchaseInfo> getData() {
        return data;
    }
}
