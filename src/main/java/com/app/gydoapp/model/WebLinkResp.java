/*
 * Holds a parsed reply's web_link and a boxed success flag.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebLinkResp {
    @Expose
    @SerializedName("web_link")
    private String web_link;
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * success is a boxed Boolean, so it is null when the key is absent, and unboxing it into a
     * boolean then throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getWebLink() {
        return web_link;
    }
}
