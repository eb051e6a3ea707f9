// Stand-in for play-services-wallet's PaymentsClient: play-services-wallet is not served and Google
// Pay cannot be had here. Answers with real Tasks: unpaid (cancelled) unless a test set a token.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private final Activity activity;
    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The check itself always completes; its answer is whether a payment could be made, which
     * here is only when a test has set a payment token.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // The request and the client's options are ignored, whereas the library asks Google Play
        // services whether this user can pay.
        return Tasks.forResult(Wallet.testPaymentToken() != null);
    }

    /**
     * Succeeds with the test's payment token when one is set; otherwise fails with a CANCELED
     * status, as when the payment sheet is closed without paying.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        // No payment sheet is ever shown, and the request is not read.
        String token = Wallet.testPaymentToken();
        if (token == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.CANCELED, "Google Pay is not available in this build")));
        }
        return Tasks.forResult(new PaymentData(new PaymentMethodToken(token)));
    }
}
