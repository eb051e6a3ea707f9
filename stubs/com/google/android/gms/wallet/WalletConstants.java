// Stand-in for play-services-wallet's WalletConstants: play-services-wallet is not served by the registry.
package com.google.android.gms.wallet;

/**
 * Only three of the library's constants are defined.
 */
public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
