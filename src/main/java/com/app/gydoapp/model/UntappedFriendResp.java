/*
 * Gson target for the Untappd-friends reply, whose matching users reuse LoginResponse.UserData.
 * getData returns that list, or null when data is absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Untappd-friends call: the matching app users under "data".
 */
public class UntappedFriendResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private List<LoginResponse.UserData> data;

    public List<LoginResponse.UserData> getData() {
        return data;
    }
}
