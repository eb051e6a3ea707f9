/*
 * Gson target for the advertising-images reply; success, a boxed Boolean with no getter, stays
 * null when its key is absent.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the advertising-images call: a "data" list of images with their pixel sizes.
 */
public class AdvertisingResp implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Gson fills this with an ArrayList, so callers may insert into it.
     */
    @Expose
    @SerializedName("data")
    private List<AdvertiseInfo> data;

    public List<AdvertiseInfo> getData() {
        return data;
    }

    /**
     * Non-static inner class: a hand-made row is created as new AdvertisingResp().new
     * AdvertiseInfo(). Width and height are floats so width / height keeps its fraction.
     */
    public class AdvertiseInfo implements Serializable {

        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("width")
        private float width;
        /**
         * An absent size stays 0f, and float division never throws: 600f / 300f is 2.0, 600f / 0f
         * is Infinity, 0f / 0f is NaN.
         */
        @Expose
        @SerializedName("height")
        private float height;

        /**
         * The inner class holds a hidden reference to its enclosing AdvertisingResp, which Java
         * serialization writes out along with it.
         */
        public AdvertiseInfo() {
        }

        public String getUrl() {
            return url;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }
}
