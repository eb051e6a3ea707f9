/*
 * Describes one transaction. Gson fills it from JSON through the @SerializedName keys, and it can
 * travel as an Android Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores values by
 * position only. CREATOR is the entry point Android uses to rebuild an instance, and it does so by
 * calling that constructor. The accessors do nothing beyond reading or storing a field.
 */
package com.app.gydoapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionInfo implements Serializable,Parcelable {
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("one_time_offer_id")
    private String oneTimeOfferId;
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;
    @Expose
    private String loyaltyOfferId;
    /**
     * Boxed Integer so that a missing or null created_at stays null. The Parcel code writes a
     * marker byte before it to keep that null.
     */
    @Expose
    @SerializedName("created_at")
    private Integer createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("friend_id")
    private String friendId;
    @Expose
    @SerializedName("is_claim")
    private String isClaim;
    @Expose
    @SerializedName("drink_name")
    private String drinkName;
    @Expose
    @SerializedName("is_redeem")
    private String isRedeem;
    @Expose
    @SerializedName("user_img")
    private String userImg;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * gift_card_amount and status are written to and read from the Parcel after the square fields.
     */
    @Expose
    @SerializedName("gift_card_amount")
    private String gift_card_amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Expose
    @SerializedName("status")
    private String status;

    public String dateHeader;

    /**
     * Reads each value in exactly the order writeToParcel wrote it. Adding, dropping or reordering
     * one read shifts every later field onto the wrong value.
     */
    protected TransactionInfo(Parcel in) {
        userId = in.readString();
        oneTimeOfferId = in.readString();
        totalAmount = in.readString();
        loyaltyOfferId = in.readString();
        // Marker byte 0 means createdAt was null and no int follows. Byte 1 means the next int is
        // the value: reading 1 then 42 restores createdAt as 42.
        if (in.readByte() == 0) {
            createdAt = null;
        } else {
            createdAt = in.readInt();
        }
        updatedAt = in.readString();
        type = in.readString();
        friendId = in.readString();
        isClaim = in.readString();
        drinkName = in.readString();
        isRedeem = in.readString();
        userImg = in.readString();
        message = in.readString();
        dateHeader = in.readString();
        square_amount = in.readString();
        square_tip = in.readString();
        gift_card_amount = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the contract for the constructor above, so change both
        // together.
        dest.writeString(userId);
        dest.writeString(oneTimeOfferId);
        dest.writeString(totalAmount);
        dest.writeString(loyaltyOfferId);
        // Unboxing a null createdAt in writeInt would throw NullPointerException, so null is
        // recorded as byte 0 with no int after it.
        if (createdAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdAt);
        }
        dest.writeString(updatedAt);
        dest.writeString(type);
        dest.writeString(friendId);
        dest.writeString(isClaim);
        dest.writeString(drinkName);
        dest.writeString(isRedeem);
        dest.writeString(userImg);
        dest.writeString(message);
        dest.writeString(dateHeader);
        // The square fields follow dateHeader, matching the reads in the constructor.
        dest.writeString(square_amount);
        dest.writeString(square_tip);
        dest.writeString(gift_card_amount);
        dest.writeString(status);
    }

    /**
     * Returning 0 tells Android the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            return new TransactionInfo(in);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };

    public String getSquare_amount() {
        return square_amount;
    }

    public void setSquare_amount(String square_amount) {
        this.square_amount = square_amount;
    }

    public String getSquare_tip() {
        return square_tip;
    }

    public void setSquare_tip(String square_tip) {
        this.square_tip = square_tip;
    }

    /**
     * square_amount and square_tip are declared down here but take part in Gson mapping and in the
     * Parcel like the rest.
     */
    @Expose
    @SerializedName("square_amount")
    private String square_amount;

    @Expose
    @SerializedName("square_tip")
    private String square_tip;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOneTimeOfferId() {
        return oneTimeOfferId;
    }

    public void setOneTimeOfferId(String oneTimeOfferId) {
        this.oneTimeOfferId = oneTimeOfferId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLoyaltyOfferId() {
        return loyaltyOfferId;
    }

    public void setLoyaltyOfferId(String loyaltyOfferId) {
        this.loyaltyOfferId = loyaltyOfferId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(String isClaim) {
        this.isClaim = isClaim;
    }

    public String getDrinkName() {
        return drinkName;
    }

    public void setDrinkName(String drinkName) {
        this.drinkName = drinkName;
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGift_card_amount() {
        return gift_card_amount;
    }

    public void setGift_card_amount(String gift_card_amount) {
        this.gift_card_amount = gift_card_amount;
    }
}
