/*
 * Keeps one user profile in the private SharedPreferences file UserProfile, with getters and
 * setters for single fields plus a bulk store and load of a UserProfile_Model. The constructor
 * opens the file and a single Editor that every write reuses, and each write calls commit, which
 * saves synchronously on the calling thread. Keys are case-sensitive, so the lowercase keys used
 * by the single-field setters, such as email, are separate from the capitalised keys that
 * storeAllData and getAllData use, such as Email.
 */
package com.app.gydoapp.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.gydoapp.model.UserProfile_Model;

public class UserProfilePreference {

    String PREFS_NAME = "UserProfile";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;

    public UserProfilePreference(Context context) {
        this.context=context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public int getId() {
        // Returns 0 when no id has been saved.
        return sharedPreferences.getInt("id", 0);
    }

    public void setId(int id) {

        editor.putInt("id", id);
        editor.commit();
    }

    /**
     * Like the other string getters here, returns null for a key that was never set.
     */
    public String getAccess_token() {
        return sharedPreferences.getString("access_token", null);
    }

    public void setAccess_token(String access_token) {
        editor.putString("access_token", access_token);
        editor.commit();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", null);
    }

    public void setEmail(String email) {

        editor.putString("email", email);
        editor.commit();
    }

    public String getName() {
        return sharedPreferences.getString("name", null);
    }

    public void setName(String name) {

        editor.putString("name", name);
        editor.commit();
    }

    public String getCover_image() {
        return sharedPreferences.getString("cover_image",null);
    }

    public void setCover_image(String cover_image) {

        editor.putString("cover_image", cover_image);
        editor.commit();
    }

    public String getLatitude() {
        return sharedPreferences.getString("latitude", null);
    }

    public void setLatitude(String latitude) {

        editor.putString("latitude", latitude);
        editor.commit();
    }

    public String getLongitude() {
        return sharedPreferences.getString("longitude", null);
    }

    public void setLongitude(String longitude) {

        editor.putString("longitude", longitude);
        editor.commit();
    }

    public String getDevice_type() {
        return sharedPreferences.getString("device_type", null);
    }

    public void setDevice_type(String device_type) {

        editor.putString("device_type", device_type);
        editor.commit();
    }

    public String getDevice_token() {
        return sharedPreferences.getString("device_token", null);
    }

    public void setDevice_token(String device_token) {

        editor.putString("device_token", device_token);
        editor.commit();
    }
    /**
     * Writes ten fields and removes Password in one commit; a null field in the model is passed to
     * putString, which SharedPreferences treats as removing that key.
     */
    public void storeAllData(UserProfile_Model userProfileModel){
        editor.putString("Full_name",userProfileModel.getFirstName());
        editor.putString("User_name",userProfileModel.getUsername());
        editor.putString("Phone",userProfileModel.getPhone());
        // The password is not kept on the phone.
        editor.remove("Password");
        editor.putString("Device_type",userProfileModel.getDevice_type());
        editor.putString("Device_token",userProfileModel.getDevice_token());
        editor.putString("Email",userProfileModel.getEmail());
        editor.putString("DOB",userProfileModel.getDob());
        editor.putString("Profile_Image",userProfileModel.getImage());
        editor.putString("Latitude",userProfileModel.getLatitude());
        editor.putString("Longitude",userProfileModel.getLongitude());
        editor.commit();
    }
    /**
     * Builds a new model from the capitalised keys, with null for any key that is not present.
     */
    public UserProfile_Model getAllData(){
        UserProfile_Model userProfileModel=new UserProfile_Model();
        userProfileModel.setFirstName(sharedPreferences.getString("Full_name", null));
        userProfileModel.setUsername(sharedPreferences.getString("User_name", null));
        userProfileModel.setPhone(sharedPreferences.getString("Phone", null));
        // Because storeAllData removes Password, this reads null after any storeAllData call.
        userProfileModel.setPassword(sharedPreferences.getString("Password", null));
        userProfileModel.setDevice_type(sharedPreferences.getString("Device_type", null));
        userProfileModel.setDevice_token(sharedPreferences.getString("Device_token", null));
        userProfileModel.setEmail(sharedPreferences.getString("Email", null));
        userProfileModel.setDob(sharedPreferences.getString("DOB", null));
        userProfileModel.setImage(sharedPreferences.getString("Profile_Image", null));
        userProfileModel.setLatitude(sharedPreferences.getString("Latitude", null));
        userProfileModel.setLongitude(sharedPreferences.getString("Longitude", null));
        return userProfileModel;
    }


    /**
     * Reopens the file from the given context and replaces the stored editor, then clears every
     * key in UserProfile, including the lowercase single-field keys.
     */
    public void clearSharedPreference(Context category) {
        sharedPreferences = category.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }



}
