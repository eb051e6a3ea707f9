/*
 * Shows a titled support screen that hosts a SupportFragment in container_layout; the back icon
 * finishes the activity.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivitySupportBinding;
import com.app.gydoapp.fragment.SupportFragment;

public class SupportActivity extends AppBaseActivity {

    ActivitySupportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support);
        binding.txtTitle.setText(getString(R.string.support));
        Fragment fragment = SupportFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, so a recreated activity does
        // not stack a second SupportFragment over the one the FragmentManager restored.
        transaction.replace(R.id.container_layout, fragment);
        transaction.commit();

        binding.backIcon.setOnClickListener(v -> finish());
    }
}
