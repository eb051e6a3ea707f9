/*
 * Builds its view from view binding in onCreate and keeps the binding in a field; the only
 * behaviour added is the back arrow's click handler.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import com.app.gydo.databinding.ActivityPrivacyPolicyBinding;

/**
 * Static privacy policy screen; the policy text is part of the layout and the back arrow behaves
 * like the system back key.
 */
public class PrivacyPolicyActivity extends AppBaseActivity {
    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Calling onBackPressed means the arrow and the system back key take the same route out of
        // the screen.
        binding.ivBack.setOnClickListener(v -> onBackPressed());
    }
}
