/*
 * Gson response holding a success flag and three PurchaseInfo lists, for user, friend and crowd,
 * each read from its own JSON key. The lists have getters only, so their contents come from
 * deserialization.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFriendFDrinkResp implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Each list stays null, not empty, when its key is missing from the JSON, so callers must
     * check for null before iterating.
     */
    @SerializedName("user_info")
    @Expose
    private List<PurchaseInfo> user_info;
    @SerializedName("friend_info")
    @Expose
    private List<PurchaseInfo> friend_info;
    @SerializedName("crowd_info")
    @Expose
    private List<PurchaseInfo> crowd_info;

    public List<PurchaseInfo> getFriend_info() {
        return friend_info;
    }

    public List<PurchaseInfo> getUser_info() {
        return user_info;
    }

    public List<PurchaseInfo> getCrowd_info() {
        return crowd_info;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


}
