/*
 * Four private strings with no accessors, plus a no-argument constructor. Its values are set and
 * read by field-based JSON conversion.
 */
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
}
