/*
 * Shows the FAQ screen: it inflates the shared support layout, sets the FAQ title and puts a new
 * FAQFragment into the container; the back icon finishes the activity.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivitySupportBinding;
import com.app.gydoapp.fragment.FAQFragment;

public class FAQActivity extends AppBaseActivity {
    ActivitySupportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FAQActivity.this, R.layout.activity_support);
        binding.txtTitle.setText(getString(R.string.faq_title));
        Fragment fragment = FAQFragment.newInstance();
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment the container already holds, so a fragment restored
        // after recreation is swapped for this fresh instance.
        ft.replace(R.id.container_layout, fragment);
        ft.commit();
        binding.backIcon.setOnClickListener(v -> finish());
    }
}
