package com.app.gydoapp.model;

import java.io.Serializable;

/**
 * The last social sign-in saved on the device, kept across logout next to the normal login
 * record. Field names are the JSON keys under which it is stored.
 */
public class SocialLogin implements Serializable {

    /**
     * The provider, in the same words as UserData's login_type.
     */
    private String login_type;
    private String social_id;
    private String access_token;
    private String username;

    public SocialLogin() {
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getSocial_id() {
        return social_id;
    }

    public void setSocial_id(String social_id) {
        this.social_id = social_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
