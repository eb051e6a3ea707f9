// Stand-in for AppsFlyer's event names (see AppsFlyerLib.java).
package com.appsflyer;

public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
