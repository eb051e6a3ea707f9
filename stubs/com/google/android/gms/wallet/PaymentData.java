// Stand-in for play-services-wallet's PaymentData: play-services-wallet is not served by the registry.
// Travels in the result Intent as its token string.
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Holds only the token. The library's PaymentData also gives card, address and email details and
 * has toJson.
 */
public final class PaymentData {

    static final String EXTRA_PAYMENT_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /**
     * The PaymentData in a result Intent, or null when the Intent carries none.
     */
    @Nullable
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_PAYMENT_TOKEN)) {
            return null;
        }
        return new PaymentData(new PaymentMethodToken(data.getStringExtra(EXTRA_PAYMENT_TOKEN)));
    }

    @Nullable
    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    void putInto(Intent intent) {
        intent.putExtra(EXTRA_PAYMENT_TOKEN, paymentMethodToken.getToken());
    }
}
