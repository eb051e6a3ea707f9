/*
 * Gson target for the guest drink-code reply. getData returns the nested PurchaseInfo, or null
 * when the reply has no data key.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the guest drink-code lookup: the purchased drink under "data".
 */
public class GuestDrinkResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private PurchaseInfo data;

    public PurchaseInfo getData() {
        return data;
    }
}
