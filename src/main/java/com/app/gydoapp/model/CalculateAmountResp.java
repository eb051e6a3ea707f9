/*
 * Gson model of an amount calculation reply with a success flag, a total and a message. The total
 * has no setter, so its value comes from the JSON key total_amount.
 */
package com.app.gydoapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalculateAmountResp implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("total_amount")
    @Expose
    private String total_amount;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    public String getTotal_amount() {
        return total_amount;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
