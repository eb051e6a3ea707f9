/*
 * Gson target for the FAQ replies: a success flag, an optional message and the list of question
 * entries. Callers read them through getSuccess and getData.
 */
package com.app.gydoapp.model.FAQs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the FAQ and user-FAQ calls (plain and search); the add-referral call reuses it.
 */
public class CommonFAQsResponce implements Serializable {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<FAQsDataResponce> data;

    public boolean getSuccess() {
        return success;
    }

    /**
     * Null when the reply lacks data. Otherwise it is the list Gson built, returned without a
     * copy, so a caller's edits change this object.
     */
    public List<FAQsDataResponce> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ClassPojo [success = " + success + ", message = " + message + ", data = " + data + "]";
    }
}
