/*
 * Sends named analytics events from an activity to Firebase Analytics, the Facebook app-events
 * logger and AppsFlyer. The constructor creates the Firebase and Facebook loggers from the
 * activity and reads the stored user through TinyDB, so it must run before any send method.
 * sendEvent posts one event to all three services: Firebase gets the raw snake-case name, while
 * Facebook and AppsFlyer get a converted key. sendEventPurchase reports a revenue amount to
 * AppsFlyer only, and sendFbEvent maps each EVENT_ name to its readable Fb_EVENT_ counterpart and
 * logs it to Facebook alone.
 */
package com.app.gydoapp.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseEventHelper {

    /**
     * Used as the tag for every Log.e line in this class.
     */
    private String TAG = FirebaseEventHelper.class.getSimpleName();

    Activity mActivity;
    private final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The EVENT_ names are what callers pass in: Firebase receives them unchanged and sendFbEvent
     * matches against them. They are public static but not final, so reassigning one changes both
     * what is sent and what sendFbEvent recognizes.
     */
    public static String EVENT_drink_waiting_alert_show = "drink_waiting_alert_show";
    public static String EVENT_dob_selection = "dob_selection";
    public static String EVENT_drink_waiting_alert_dismiss = "drink_waiting_alert_dismiss";
    public static String EVENT_drink_amount_selected = "drink_amount_selected";
    public static String EVENT_contact_source_selected = "contact_source_selected";
    public static String EVENT_username_phone_added = "username_phone_added";
    public static String EVENT_phone_verified = "phone_verified";
    public static String EVENT_fetch_contacts_alert = "fetch_contacts_alert";
    public static String EVENT_friend_selected = "friend_selected";
    public static String EVENT_reason_added = "reason_added";
    public static String EVENT_image_uploaded = "image_uploaded";
    public static String EVENT_payment_button_click = "payment_button_click";
    public static String EVENT_payment_complete = "payment_complete";
    public static String EVENT_copy_drinkcode_show = "copy_drinkcode_show";
    public static String EVENT_registered_for_push = "registered_for_push";
    public static String EVENT_buy_friend_selected = "buy_friend_selected";
    public static String EVENT_contact_source_type_show = "contact_source_type_show";
    public static String EVENT_connect_alert_show = "connect_alert_show";
    public static String EVENT_drink_code_enter = "drink_code_enter";
    public static String EVENT_claim_drink_clicked = "claim_drink_clicked";
    public static String EVENT_username_phone_entered = "username_phone_entered";
    public static String EVENT_card_created = "card_created";
    public static String EVENT_adds_to_wallet_pressed = "adds_to_wallet_pressed";
    public static String EVENT_ready_purchase_drink = "ready_purchase_drink";
    public static String EVENT_openwallet_app_alert_show = "openwallet_app_alert_show";
    public static String EVENT_send_thanks_show = "send_thanks_show";
    public static String EVENT_got_it_alert_show = "got_it_alert_show";
    public static String EVENT_drink_wallet_select = "drink_wallet_select";
    public static String EVENT_create_card_press = "create_card_press";
    public static String EVENT_verify_username_phone_entered = "verify_username_phone_entered";

    TinyDB tinyDB;
    /**
     * Each Fb_EVENT_ name pairs with the EVENT_ constant that has the same suffix and is the text
     * sendFbEvent logs to Facebook, for example EVENT_card_created to "Card Created".
     */
    public static String Fb_EVENT_drink_waiting_alert_show = "Drink Waiting Alert Show";
    public static String Fb_EVENT_dob_selection = "Dob Selection";
    public static String Fb_EVENT_drink_waiting_alert_dismiss = "Drink Waiting Alert Dismiss";
    public static String Fb_EVENT_drink_amount_selected = "Drink Amount Selected";
    public static String Fb_EVENT_contact_source_selected = "Contact Source Selected";
    public static String Fb_EVENT_username_phone_added = "Username Phone Added";
    public static String Fb_EVENT_phone_verified = "Phone Verified";
    public static String Fb_EVENT_fetch_contacts_alert = "Fetch Contacts Alert";
    public static String Fb_EVENT_friend_selected = "Friend Selected";
    public static String Fb_EVENT_reason_added = "Reason Added";
    public static String Fb_EVENT_image_uploaded = "Image Uploaded";
    public static String Fb_EVENT_payment_button_click = "Payment Button Click";
    public static String Fb_EVENT_payment_complete = "Payment Complete";
    public static String Fb_EVENT_copy_drinkcode_show = "Copy Drink Code Show";
    public static String Fb_EVENT_registered_for_push = "Registered For Push";
    public static String Fb_EVENT_buy_friend_selected = "Buy Friend Selected";
    public static String Fb_EVENT_contact_source_type_show = "Contact Source Type Show";
    public static String Fb_EVENT_connect_alert_show = "Connect Alert Show";
    public static String Fb_EVENT_drink_code_enter = "Drink Code Enter";
    public static String Fb_EVENT_claim_drink_clicked = "Claim Drink Clicked";
    public static String Fb_EVENT_username_phone_entered = "Username Phone Entered";
    public static String Fb_EVENT_card_created = "Card Created";
    public static String Fb_EVENT_adds_to_wallet_pressed = "Adds To Wallet Pressed";
    public static String Fb_EVENT_ready_purchase_drink = "Ready Purchase Drink";
    public static String Fb_EVENT_openwallet_app_alert_show = "Open Wallet App Alert Show";
    public static String Fb_EVENT_send_thanks_show = "Send Thanks Show";
    public static String Fb_EVENT_got_it_alert_show = "Got It Alert Show";
    public static String Fb_EVENT_drink_wallet_select = "Drink Wallet Select";
    public static String Fb_EVENT_create_card_press = "Create Card Press";
    public static String Fb_EVENT_verify_username_phone_entered = "Verify Username Phone Entered";

    /**
     * Created in the constructor and shared by sendEvent and sendFbEvent.
     */
    AppEventsLogger fbLogger;
    /**
     * Set only when TinyDB returns a stored user; otherwise both stay null.
     */
    String user_id, user_name;

    public FirebaseEventHelper(Activity activity) {

        mActivity = activity;
        // The Firebase and Facebook loggers are bound to the activity passed in, so a helper is
        // tied to the activity that created it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
        tinyDB = new TinyDB(mActivity);
        fbLogger = AppEventsLogger.newLogger(mActivity);
        // When no user is stored, getUser returns null and the if below skips both fields.
        LoginResponse.UserData user = tinyDB.getUser(mActivity);
        if (user != null) {
            user_id = user.getId();
            // The first name is preferred; when AppUtils.isNotEmpty rejects it, the username is
            // used instead.
            user_name = AppUtils.isNotEmpty(user.getFirstName())?user.getFirstName():user.getUsername();
        }

    }

    public void sendEvent(String event) {
        // The converted key is computed once and reused for Facebook and AppsFlyer; Firebase keeps
        // the original snake-case name.
        String key=Utility.removeUnderscoreAndConvertToCamelLetter(event);
        // Logged at error level, so these lines show in logcat even under strict log filters.
        Log.e(TAG,"event::"+event);
        Log.e(TAG,Utility.removeUnderscoreAndConvertToCamelLetter(event));

        // A null Bundle sends the event with no parameters.
        mFirebaseAnalytics.logEvent(event, null);
        fbLogger.logEvent(key);
        // AppsFlyer also gets no value map, so only the event name is recorded.
        AppsFlyerLib.getInstance().logEvent(mActivity, key, null);
    }
    /**
     * The argument is an amount string divided by 100 and reported in USD, so "1250" becomes
     * revenue 12.5. A string that is not a number makes Double.parseDouble throw
     * NumberFormatException, and null makes it throw NullPointerException, before anything is
     * logged.
     */
    public void sendEventPurchase(String event) {
        Log.e(TAG,"sendEventPurchase");
        Log.e(TAG,"price::"+event);
        Bundle payload=new Bundle();
        payload.putString(AFInAppEventParameterName.REVENUE, String.valueOf(Double.parseDouble(event)/100));
        payload.putString(AFInAppEventParameterName.CURRENCY, "USD");


        // This map is what AppsFlyer receives: revenue as a Double, for example "499" gives 4.99,
        // with the currency fixed to "USD".
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REVENUE, Double.parseDouble(event)/100);
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");

        // Only AppsFlyer is told about the purchase; Firebase and Facebook are not called here.
        AppsFlyerLib.getInstance().logEvent(mActivity, AFInAppEventType.PURCHASE,eventValue);

    }


    /**
     * Compares the argument, ignoring case, with each EVENT_ constant in turn and logs the
     * matching Fb_EVENT_ name, so "PHONE_VERIFIED" logs "Phone Verified". When nothing matches, or
     * the argument is null, for which equalsIgnoreCase returns false, no event is logged. Adding a
     * new event needs a new EVENT_ and Fb_EVENT_ pair plus a branch here.
     */
    public void sendFbEvent(String event) {
        // All EVENT_ values are distinct, so at most one branch can match and the order of the
        // checks does not change the result.
        if (EVENT_dob_selection.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_dob_selection);
        } else if (EVENT_drink_waiting_alert_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_drink_waiting_alert_show);
        } else if (EVENT_drink_waiting_alert_dismiss.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_drink_waiting_alert_dismiss);
        } else if (EVENT_drink_amount_selected.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_drink_amount_selected);
        } else if (EVENT_contact_source_selected.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_contact_source_selected);
        } else if (EVENT_username_phone_added.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_username_phone_added);
        } else if (EVENT_phone_verified.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_phone_verified);
        } else if (EVENT_fetch_contacts_alert.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_fetch_contacts_alert);
        } else if (EVENT_friend_selected.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_friend_selected);
        } else if (EVENT_reason_added.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_reason_added);
        } else if (EVENT_image_uploaded.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_image_uploaded);
        } else if (EVENT_payment_button_click.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_payment_button_click);
        } else if (EVENT_payment_complete.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_payment_complete);
        } else if (EVENT_copy_drinkcode_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_copy_drinkcode_show);
        } else if (EVENT_registered_for_push.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_registered_for_push);
        } else if (EVENT_buy_friend_selected.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_buy_friend_selected);
        } else if (EVENT_contact_source_type_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_contact_source_type_show);
        } else if (EVENT_connect_alert_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_connect_alert_show);
        } else if (EVENT_drink_code_enter.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_drink_code_enter);
        } else if (EVENT_claim_drink_clicked.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_claim_drink_clicked);
        } else if (EVENT_username_phone_entered.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_username_phone_entered);
        } else if (EVENT_card_created.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_card_created);
        } else if (EVENT_adds_to_wallet_pressed.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_adds_to_wallet_pressed);
        } else if (EVENT_ready_purchase_drink.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_ready_purchase_drink);
        } else if (EVENT_openwallet_app_alert_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_openwallet_app_alert_show);
        } else if (EVENT_send_thanks_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_send_thanks_show);
        } else if (EVENT_got_it_alert_show.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_got_it_alert_show);
        } else if (EVENT_drink_wallet_select.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_drink_wallet_select);
        } else if (EVENT_create_card_press.equalsIgnoreCase(event)) {
            fbLogger.logEvent(Fb_EVENT_create_card_press);
        } else if (EVENT_verify_username_phone_entered.equalsIgnoreCase(event)) {
            // The last branch has no else, so an unknown name falls through silently.
            fbLogger.logEvent(Fb_EVENT_verify_username_phone_entered);
        }
    }
}
