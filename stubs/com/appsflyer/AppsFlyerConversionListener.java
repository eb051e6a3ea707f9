// Stand-in for AppsFlyer's conversion callback type (see AppsFlyerLib.java); the app passes null.
package com.appsflyer;

import java.util.Map;

/**
 * The library's interface also declares onAppOpenAttribution and onAttributionFailure.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
