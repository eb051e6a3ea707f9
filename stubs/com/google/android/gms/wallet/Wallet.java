// Stand-in for play-services-wallet's Wallet: play-services-wallet is not served and Google Pay
// cannot be had here, so payments answer unpaid unless a test sets a payment token.
package com.google.android.gms.wallet;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

public final class Wallet {

    private static volatile String testPaymentToken;

    private Wallet() {
    }

    /**
     * The environment in options is stored but never consulted, so test and production clients
     * behave alike here.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /**
     * For tests only: with a token set, loadPaymentData succeeds with a PaymentData carrying it;
     * null (the default) makes every payment sheet end cancelled.
     */
    @VisibleForTesting
    public static void setTestPaymentToken(String token) {
        testPaymentToken = token;
    }

    static String testPaymentToken() {
        return testPaymentToken;
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
