package com.app.gydoapp.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.NotificationOnOff.CommonNotificationOnOff;
import com.app.gydoapp.model.NotificationOnOff.DrinkPayNotificationInfo;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.model.RequestDrinkNotificationInfo;
import com.app.gydoapp.model.SocialLogin;
import com.app.gydoapp.model.UserProfile_Model;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Key-value store of the app on one SharedPreferences file. The login state is the "Login" flag
 * plus the user JSON under "User"; objects are kept as Gson JSON strings.
 */
public class TinyDB {

    private static final String PREF_NAME = "TinyDB";

    public static final String KEY_IS_OPEN_GOOGLE_PAY_ALERT = "isOpenGooglePayAlert";
    public static final String KEY_IS_LAUNCH_GOOGLE_PAY_ALERT = "isLaunchGooglePayAlert";

    private static final String KEY_LOGIN = "Login";
    private static final String KEY_USER = "User";
    private static final String KEY_REFERRAL_UID = "ReferralUid";
    private static final String KEY_NORMAL_LOGIN = "NormalLogin";
    private static final String KEY_SOCIAL_LOGIN = "SocialLogin";
    private static final String KEY_BIRTHDAY_ALERT_DATE = "BirthdayAlertDate";
    private static final String KEY_CONTACT_SELECTION = "ContactSelection";
    private static final String KEY_NOTIFICATION_SETTINGS = "NotificationSettings";
    private static final String KEY_PURCHASE_INFO = "NotificationPurchaseInfo";
    private static final String KEY_REQUEST_DRINK_INFO = "NotificationRequestDrinkInfo";
    private static final String KEY_DRINK_PAY_INFO = "NotificationDrinkPayInfo";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    /**
     * The application context is kept, so a TinyDB made from an Activity does not hold on to it.
     */
    public TinyDB(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never null: a missing key reads as "".
     */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * A null value removes the key, which then reads back as "".
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key, including the saved login records; callers that keep them write them
     * back afterwards.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * True only when the "Login" flag is set and a user can be read back, so an emptied "User"
     * means logged out even if the flag is still on.
     */
    public boolean isLogin(Context context) {
        return getBoolean(KEY_LOGIN) && getUser(context) != null;
    }

    /**
     * The user stored under "User", or null when nothing (or nothing readable) is stored.
     */
    public LoginResponse.UserData getUser(Context context) {
        return fromJson(getString(KEY_USER), LoginResponse.UserData.class);
    }

    public String getReferralUid() {
        return getString(KEY_REFERRAL_UID);
    }

    public void setReferralUid(String referralUid) {
        putString(KEY_REFERRAL_UID, referralUid);
    }

    /**
     * Last phone/username login or sign-up request; null when none is stored.
     */
    public UserProfile_Model getNormalLogin() {
        return fromJson(getString(KEY_NORMAL_LOGIN), UserProfile_Model.class);
    }

    public void setNormalLogin(UserProfile_Model normalLogin) {
        putObject(KEY_NORMAL_LOGIN, normalLogin);
    }

    public SocialLogin getSocialLogin() {
        return fromJson(getString(KEY_SOCIAL_LOGIN), SocialLogin.class);
    }

    public void setSocialLogin(SocialLogin socialLogin) {
        putObject(KEY_SOCIAL_LOGIN, socialLogin);
    }

    /**
     * Time in milliseconds when the birthday alert was last shown; 0 when never.
     */
    public long getBirthdayAlertDate() {
        return preferences.getLong(KEY_BIRTHDAY_ALERT_DATE, 0);
    }

    public void setBirthdayAlertDate(long time) {
        preferences.edit().putLong(KEY_BIRTHDAY_ALERT_DATE, time).apply();
    }

    public boolean getContactSelection() {
        return preferences.getBoolean(KEY_CONTACT_SELECTION, false);
    }

    public void setContactSelection(boolean isSelected) {
        preferences.edit().putBoolean(KEY_CONTACT_SELECTION, isSelected).apply();
    }

    /**
     * Keeps the info objects of the last notification; a null one removes what was stored for it.
     */
    public void setNotificationData(PurchaseInfo purchaseInfo, RequestDrinkNotificationInfo requestDrinkNotificationInfo,
                                    DrinkPayNotificationInfo drinkPayNotificationInfo) {
        putObject(KEY_PURCHASE_INFO, purchaseInfo);
        putObject(KEY_REQUEST_DRINK_INFO, requestDrinkNotificationInfo);
        putObject(KEY_DRINK_PAY_INFO, drinkPayNotificationInfo);
    }

    /**
     * The settings response cached under "NotificationSettings", or null when none is cached.
     */
    public CommonNotificationOnOff getNotificationSettings(Context context) {
        return fromJson(getString(KEY_NOTIFICATION_SETTINGS), CommonNotificationOnOff.class);
    }

    private void putObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).apply();
        } else {
            putString(key, gson.toJson(object));
        }
    }

    private <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
