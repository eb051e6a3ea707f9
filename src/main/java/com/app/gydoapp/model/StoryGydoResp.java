/*
 * A success flag plus the page of entries. getData returns the list itself, so the in-place
 * reversal changes this response; it is null without a data key.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the GYDO activity stream under "data". Gson fills the list with an ArrayList,
 * which the screen reverses in place.
 */
public class StoryGydoResp implements Serializable {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private List<StoryGydoModel> data;

    public boolean getSuccess() {
        return success;
    }

    public List<StoryGydoModel> getData() {
        return data;
    }
}
