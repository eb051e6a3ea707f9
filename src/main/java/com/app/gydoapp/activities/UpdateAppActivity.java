/*
 * Inflates the update prompt and wires its single button. The store link is built from the running
 * app's package name, so it always points at the package this build is installed as.
 */
package com.app.gydoapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.app.gydo.databinding.ActivityUpdateAppBinding;

/**
 * Shown by HomeActivity when the server reports a newer app version; "Update now" opens this
 * app's store page (the market app, or the web page when no market app is installed).
 */
public class UpdateAppActivity extends AppBaseActivity {
    ActivityUpdateAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnUpdateNow.setOnClickListener(v -> openStorePage());
    }

    private void openStorePage() {
        String packageName = getPackageName();
        try {
            // The market: scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the catch opens the https page in a browser instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
