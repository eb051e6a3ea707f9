// Stand-in for play-services-wallet's AutoResolveHelper: play-services-wallet is not served by the
// registry. Hands a task's outcome to the activity's onActivityResult under the given request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    /**
     * When the task completes (listeners run on the main thread): RESULT_OK with the PaymentData in the Intent,
     * or RESULT_CANCELED with no data when it failed.
     */
    public static <T> void resolveTask(@NonNull Task<T> task, @NonNull final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(@NonNull Task<T> completed) {
                if (completed.isSuccessful() && completed.getResult() instanceof PaymentData) {
                    Intent data = new Intent();
                    ((PaymentData) completed.getResult()).putInto(data);
                    deliver(activity, requestCode, Activity.RESULT_OK, data);
                } else {
                    // Every failure ends as RESULT_CANCELED with no data, a ResolvableApiException
                    // included. The library's helper starts the resolution for that exception and
                    // reports other failures as RESULT_ERROR, with the Status in the Intent.
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                }
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e("AutoResolveHelper", "Cannot deliver the payment result", e);
        }
    }
}
