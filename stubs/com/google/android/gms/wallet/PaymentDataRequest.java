// Stand-in for play-services-wallet's PaymentDataRequest: play-services-wallet is not served by the
// registry. Built by sqip.GooglePay.
package com.google.android.gms.wallet;

/**
 * Carries only a TransactionInfo, which loadPaymentData here ignores. The library's request also
 * holds payment methods and merchant details.
 */
public class PaymentDataRequest {

    private final TransactionInfo transactionInfo;

    public PaymentDataRequest(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }
}
