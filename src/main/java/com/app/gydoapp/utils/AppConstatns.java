/*
 * Process-wide mutable state held in public static fields: any class can set a value and every
 * later reader sees it, and nothing here resets the fields.
 */
package com.app.gydoapp.utils;

import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.NotificationOnOff.DrinkPayNotificationInfo;
import com.app.gydoapp.model.Venue_data;

import java.util.ArrayList;
import java.util.List;

public class AppConstatns {
    public static final String GOOGLE_PAY_MERCHANT_ID = "YOUR_GOOGLE_PAY_MERCHANT_ID";

    public static Venue_data.VenueData crowdData;
    public static double amount;
    public static String squareLocationId;
    public static List<LoginResponse.UserData> listAllUsers=new ArrayList<>();
    public static String DEVICE_TOKEN="";
    public static Double LATITUDE;
    /**
     * This is a chained assignment: LATITUDE is set to 0.0 first, then LONGITUDE takes the same
     * value, so both start at 0.0 rather than null.
     */
    public static Double LONGITUDE=LATITUDE=0.00;
    public static boolean isSquare=false;
    public static double tip_amount;
    public static String currency_symbol="$";
    public static int REQ_CODE1=1001;
    public static boolean isCrowdFundPayment=false;
    public static boolean isZapper=false;
    public static boolean isSnapScan=false;
    public static boolean isGiftPay=false;
    public static final String DEVICE_TYPE = "Android";
    public static DrinkPayNotificationInfo drinkPayNotificationInfo;
}
