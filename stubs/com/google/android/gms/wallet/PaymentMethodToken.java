// Stand-in for play-services-wallet's PaymentMethodToken: play-services-wallet is not served by the registry.
package com.google.android.gms.wallet;

/**
 * Holds only the token string. The library's class also reports the tokenization type.
 */
public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
