/*
 * Wraps one ActivityResultLauncher so the result callback is chosen at each launch rather than at
 * registration. The constructor registers callOnActivityResult with the caller. launch stores the
 * callback in a field and starts the contract. The registry later calls callOnActivityResult,
 * which forwards the result to whatever callback is stored.
 */
package com.app.gydoapp.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher whose callback is given per launch instead of at registration, so
 * one registered launcher serves every screen started from the same host.
 *
 * Registration must happen before the host is created (a field initialiser is fine); only the
 * callback of the latest launch receives the result.
 */
public class BetterActivityResult<Input, Result> {

    private final ActivityResultLauncher<Input> launcher;
    /**
     * Not cleared after delivery. A new instance starts with null, and a result arriving then is
     * dropped by the null check below.
     */
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    /**
     * A launcher for plain startActivityForResult intents.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        // Uses the plain StartActivityForResult contract, so the callback receives an
        // ActivityResult carrying the result code and data.
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Starts the screen; the callback replaces the one of any earlier launch.
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    private void callOnActivityResult(Result result) {
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(result);
        }
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
