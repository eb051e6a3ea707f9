/*
 * Holds one drink notification record as package-private fields behind getters and setters.
 * Implementing Serializable lets Java serialization write the whole object, nested user data
 * included.
 */
package com.app.gydoapp.model;

import java.io.Serializable;

public class RequestDrinkNotificationInfo implements Serializable {
    /**
     * The fields carry no annotations, so any reflection-based mapping matches keys to these exact
     * snake_case names, and renaming a field breaks that match.
     */
    boolean success;
    String notification_id;
    String venue_id;
    String checkin_at;
    /**
     * Java serialization of this object also writes user_info. Its type must therefore be
     * serializable unless the field is null, or writeObject throws NotSerializableException.
     */
    LoginResponse.UserData user_info;
    String device_token;
    String venue_facebookid;
    String venue_facebookpageid;

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * message and type are declared after their accessors but act like the other fields. Java
     * serialization matches fields by name, so declaration order does not matter to it.
     */
    String message;
    String type;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCheckin_at() {
        return checkin_at;
    }

    public void setCheckin_at(String checkin_at) {
        this.checkin_at = checkin_at;
    }

    public LoginResponse.UserData getUser_info() {
        return user_info;
    }

    public void setUser_info(LoginResponse.UserData user_info) {
        this.user_info = user_info;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getVenue_facebookid() {
        return venue_facebookid;
    }

    public void setVenue_facebookid(String venue_facebookid) {
        this.venue_facebookid = venue_facebookid;
    }

    public String getVenue_facebookpageid() {
        return venue_facebookpageid;
    }

    public void setVenue_facebookpageid(String venue_facebookpageid) {
        this.venue_facebookpageid = venue_facebookpageid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

}
