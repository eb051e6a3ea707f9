/*
 * Groups one poster's stories and makes them Parcelable. The Parcel constructor and writeToParcel
 * must handle fields in the same order: userId, userName, userImage, then the typed list.
 * StoryItem follows the same pattern for id, image and createdAt. The list is written with
 * writeTypedList so that StoryItem.CREATOR can rebuild each item, while Gson fills the same fields
 * from JSON.
 */
package com.app.gydoapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One user's stories: who posted them and the story images in posting order. Parcelable because
 * the story list is handed to the story viewer in a Bundle.
 */
public class StoryModel implements Parcelable {

    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("stories")
    private ArrayList<StoryItem> stories;

    public StoryModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means changing both methods
     * together, or the read values shift into the wrong fields.
     */
    protected StoryModel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userImage = in.readString();
        // Uses StoryItem.CREATOR to rebuild each item. A null list written by writeTypedList comes
        // back as null, not empty.
        stories = in.createTypedArrayList(StoryItem.CREATOR);
    }

    /**
     * The Parcelable contract requires this static CREATOR; the framework uses it to rebuild
     * instances from a Bundle.
     */
    public static final Creator<StoryModel> CREATOR = new Creator<StoryModel>() {
        @Override
        public StoryModel createFromParcel(Parcel in) {
            return new StoryModel(in);
        }

        @Override
        public StoryModel[] newArray(int size) {
            return new StoryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userImage);
        // writeTypedList accepts a null list, so a StoryModel without stories still parcels.
        dest.writeTypedList(stories);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Null when the key is missing.
     */
    public ArrayList<StoryItem> getStories() {
        return stories;
    }

    /**
     * One story picture; image is the uploaded image's name or URL (load it through
     * AppUtils.getUserImage), created_at is when it was posted.
     */
    public static class StoryItem implements Parcelable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("created_at")
        private String createdAt;

        public StoryItem() {
        }

        /**
         * Same order as StoryItem.writeToParcel: id, image, then createdAt.
         */
        protected StoryItem(Parcel in) {
            id = in.readString();
            image = in.readString();
            createdAt = in.readString();
        }

        public static final Creator<StoryItem> CREATOR = new Creator<StoryItem>() {
            @Override
            public StoryItem createFromParcel(Parcel in) {
                return new StoryItem(in);
            }

            @Override
            public StoryItem[] newArray(int size) {
                return new StoryItem[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings only, so null values are carried through unchanged.
            dest.writeString(id);
            dest.writeString(image);
            dest.writeString(createdAt);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getImage() {
            return image;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
