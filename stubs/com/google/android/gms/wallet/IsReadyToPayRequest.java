// Stand-in for play-services-wallet's IsReadyToPayRequest: play-services-wallet is not served by
// the registry. Built by sqip.GooglePay; carries nothing the stand-in client needs.
package com.google.android.gms.wallet;

/**
 * Holds no criteria, while the library's request carries the payment methods to be checked.
 */
public class IsReadyToPayRequest {

    public IsReadyToPayRequest() {
    }
}
