/*
 * Shared enums that name message kinds, data types and API request kinds, plus isFromOtp, a
 * mutable static flag that any class can set and read.
 */
package com.app.gydoapp.utils;

public class Constants {
    public static boolean isFromOtp=false;

    public enum MSG_TYPE {
        TEXT,
        IMAGE,
        VIDEO,
    }
    public enum DATA_TYPE {
        BOOLEAN,
        STRING,
        INT,
        FLOAT,
        LONG
    }
    public enum API_TYPE {
        FAQs,
        SEARCH_keyword,
        DRINK_CODE,
        TRANSACTION,
        STRIPE_TRANSACTION,
        CUSTOMER,
        STRIPE_CUSTOMER,
        NOTIFICATION,
        NOTIFICATION_ON_OFF,
    }


}
