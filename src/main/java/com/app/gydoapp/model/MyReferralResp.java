/*
 * Gson target for the my-referral reply. getReferrals returns the ArrayList Gson built, or null
 * when the referrals key is absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the my-referral call: the referred users under "referrals".
 */
public class MyReferralResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Declared as ArrayList so callers get that type without a cast.
     */
    @Expose
    @SerializedName("referrals")
    private ArrayList<MyReferral> referrals;

    public ArrayList<MyReferral> getReferrals() {
        return referrals;
    }
}
