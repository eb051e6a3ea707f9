// Stand-in for Stripe's push-provisioning EphemeralKeyUpdateListener: the artifact is not served by the registry.
package com.stripe.android.pushProvisioning;

public interface EphemeralKeyUpdateListener {
    void onKeyUpdate(String rawKey);

    void onKeyUpdateFailure(int responseCode, String message);
}
