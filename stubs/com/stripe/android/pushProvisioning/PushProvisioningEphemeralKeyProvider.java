// Stand-in for Stripe's push-provisioning PushProvisioningEphemeralKeyProvider: the artifact is not
// served by the registry.
package com.stripe.android.pushProvisioning;

import android.os.Parcelable;

public interface PushProvisioningEphemeralKeyProvider extends Parcelable {
    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
