// Stand-in for Stripe's PushProvisioningActivityStarter: the artifact is not served and adding a
// card to Google Pay (TapAndPay) cannot be had here, so it ends in an error unless a test says otherwise.
package com.stripe.android.pushProvisioning;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PushProvisioningActivityStarter {

    /** The request code the result arrives under. */
    public static final int REQUEST_CODE = 8000;
    /** The result code of a failed or incomplete provisioning; the Intent carries an Error. */
    public static final int RESULT_ERROR = 500;

    static final String API_VERSION = "2020-08-27";
    private static final String EXTRA_CARD_TOKEN_ID = "com.stripe.android.pushProvisioning.cardTokenId";
    private static final String EXTRA_ERROR_CODE = "com.stripe.android.pushProvisioning.errorCode";
    private static final String EXTRA_ERROR_MESSAGE = "com.stripe.android.pushProvisioning.errorMessage";

    private static volatile String testCardTokenId;

    private final Activity activity;
    private final Args args;

    public PushProvisioningActivityStarter(Activity activity, Args args) {
        this.activity = activity;
        this.args = args;
    }

    /**
     * Asks a copy of the provider (as it would arrive through an Intent) for an ephemeral key,
     * then reports to onActivityResult under REQUEST_CODE: RESULT_OK with a Result when a test
     * has set a card token id, otherwise RESULT_ERROR with an Error. Like the library's activity,
     * the copy is made on a later main-looper pass, not inside this call.
     */
    public void startForResult() {
        // No activity is opened, unlike the library, which starts its own activity for a result to
        // run the Google Pay flow: deliver calls the given activity's onActivityResult by
        // reflection, and skips it when that activity is finishing or destroyed.
        new Handler(Looper.getMainLooper()).post(this::provision);
    }

    private void provision() {
        PushProvisioningEphemeralKeyProvider provider = parcelCopy(args.ephemeralKeyProvider);
        provider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String rawKey) {
                String cardTokenId = testCardTokenId;
                Intent data = new Intent();
                if (cardTokenId != null) {
                    data.putExtra(EXTRA_CARD_TOKEN_ID, cardTokenId);
                    deliver(Activity.RESULT_OK, data);
                } else {
                    // Without a test token this Error is the result even when the key arrives,
                    // where the library would go on to add the card to Google Pay.
                    data.putExtra(EXTRA_ERROR_CODE, "TAP_AND_PAY_UNAVAILABLE");
                    data.putExtra(EXTRA_ERROR_MESSAGE, "Adding \"" + args.cardDescription
                            + "\" to Google Pay is not available in this build");
                    deliver(RESULT_ERROR, data);
                }
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                Intent data = new Intent();
                data.putExtra(EXTRA_ERROR_CODE, "EPHEMERAL_KEY_ERROR");
                data.putExtra(EXTRA_ERROR_MESSAGE, "Ephemeral key failed (" + responseCode + "): " + message);
                deliver(RESULT_ERROR, data);
            }
        });
    }

    private static PushProvisioningEphemeralKeyProvider parcelCopy(PushProvisioningEphemeralKeyProvider provider) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(provider, 0);
            parcel.setDataPosition(0);
            PushProvisioningEphemeralKeyProvider copy = parcel.readParcelable(provider.getClass().getClassLoader());
            return copy != null ? copy : provider;
        } finally {
            parcel.recycle();
        }
    }

    private void deliver(final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (args.logging) {
                    Log.d("PushProvisioning", "result " + resultCode + " for \"" + args.cardDescription + "\"");
                }
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, resultCode, data);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof java.lang.Error) {
                        throw (java.lang.Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    Log.e("PushProvisioning", "Cannot deliver the provisioning result", e);
                }
            }
        });
    }

    /**
     * For tests only: with a card token id set, provisioning succeeds with it once the key
     * arrives; null (the default) makes it end in an Error.
     */
    @VisibleForTesting
    public static void setTestCardTokenId(String cardTokenId) {
        testCardTokenId = cardTokenId;
    }

    public static final class Args {
        final String cardDescription;
        final PushProvisioningEphemeralKeyProvider ephemeralKeyProvider;
        final boolean logging;

        public Args(String cardDescription, PushProvisioningEphemeralKeyProvider ephemeralKeyProvider, boolean logging) {
            this.cardDescription = cardDescription;
            this.ephemeralKeyProvider = ephemeralKeyProvider;
            this.logging = logging;
        }
    }

    public static final class Result {
        public final String cardTokenId;

        private Result(String cardTokenId) {
            this.cardTokenId = cardTokenId;
        }

        public static Result fromIntent(Intent intent) {
            return new Result(intent == null ? null : intent.getStringExtra(EXTRA_CARD_TOKEN_ID));
        }

        @Override
        public String toString() {
            return "Result(cardTokenId=" + cardTokenId + ")";
        }
    }

    public static final class Error {
        public final String code;
        public final String message;

        private Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public static Error fromIntent(Intent intent) {
            return new Error(intent == null ? null : intent.getStringExtra(EXTRA_ERROR_CODE),
                    intent == null ? null : intent.getStringExtra(EXTRA_ERROR_MESSAGE));
        }

        @Override
        public String toString() {
            return "Error(code=" + code + ", message=" + message + ")";
        }
    }
}
