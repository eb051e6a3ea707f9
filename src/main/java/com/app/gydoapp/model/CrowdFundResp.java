/*
 * Gson wrapper for a crowdfund reply: a list of CrowdFundInfo, a success value and a web link.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CrowdFundResp implements Serializable {

    /**
     * The JSON key contains a space, so the annotation is required. The list has no setter and
     * stays null when the key is absent.
     */
    @SerializedName("crowdfund info")
    private List<CrowdFundInfo> listCrowdFundInfos;
    /**
     * success is a String here, unlike the Boolean used by CalculateAmountResp, so callers compare
     * it as text.
     */
    private String success;
    private String web_link;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<CrowdFundInfo> getCrowdFund() {
        return listCrowdFundInfos;
    }

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", crowdfund info = " + listCrowdFundInfos + ", web_link = " + web_link + "]";
    }
}
