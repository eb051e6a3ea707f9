/*
 * Holds a single name read from the JSON key "name", exposed read-only.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Source implements Serializable {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
