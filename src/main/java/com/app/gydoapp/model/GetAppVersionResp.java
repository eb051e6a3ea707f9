/*
 * Wraps the app-version reply in a nested static Data object, so getData().getVersion() reaches
 * the version string. Each step returns null when its key is missing.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the app-version call: the current store version for the device type under "data".
 */
public class GetAppVersionResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested class, so it can be built without a GetAppVersionResp instance. device_type is
     * parsed into it but has no getter.
     */
    public static class Data implements Serializable {

        @Expose
        @SerializedName("device_type")
        private String device_type;
        /**
         * Version name, e.g. "1.4.2", compared with the installed one.
         */
        @Expose
        @SerializedName("version")
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
