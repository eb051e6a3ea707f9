// Stand-in for Square In-App Payments' GooglePay (sqip google-pay): the SDK is not served and
// Square's service cannot be had here, so no nonce is issued unless a test sets one.
package sqip;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.TransactionInfo;

public final class GooglePay {

    private static volatile String testNonce;

    private GooglePay() {
    }

    public static IsReadyToPayRequest createIsReadyToPayRequest() {
        // This stub returns an empty request, where the SDK fills in Square's allowed payment
        // methods and card networks.
        return new IsReadyToPayRequest();
    }

    public static PaymentDataRequest createPaymentDataRequest(String squareLocationId, TransactionInfo transactionInfo) {
        // squareLocationId is ignored; the SDK puts it in the request's tokenization parameters.
        return new PaymentDataRequest(transactionInfo);
    }

    /**
     * Exchanges a Google Pay token for a card nonce. Without a test nonce the result is an error,
     * as Square cannot be reached from this build.
     */
    public static Call<GooglePayNonceResult> requestGooglePayNonce(final String googlePayToken) {
        return new Call<GooglePayNonceResult>() {
            @Override
            public void enqueue(final Callback<GooglePayNonceResult> callback) {
                final GooglePayNonceResult result = exchange(googlePayToken);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        };
    }

    private static GooglePayNonceResult exchange(String googlePayToken) {
        if (googlePayToken == null || googlePayToken.isEmpty()) {
            return GooglePayNonceResult.error("USAGE_ERROR", "The Google Pay token is empty");
        }
        String nonce = testNonce;
        if (nonce == null) {
            return GooglePayNonceResult.error("NO_NETWORK", "Square In-App Payments is not available in this build");
        }
        return GooglePayNonceResult.success(nonce);
    }

    /**
     * For tests only: with a nonce set, every non-empty Google Pay token is exchanged for it;
     * null (the default) makes every exchange an error.
     */
    @VisibleForTesting
    public static void setTestNonce(String nonce) {
        testNonce = nonce;
    }
}
