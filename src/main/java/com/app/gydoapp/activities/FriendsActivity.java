/*
 * Hosts the friends screen: it reuses the activity_support layout, titles it "Friends", and puts a
 * FriendsFragment into the container, handing it the "data" serializable extra from the launching
 * intent.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivitySupportBinding;
import com.app.gydoapp.fragment.FriendsFragment;

public class FriendsActivity extends AppBaseActivity {
    ActivitySupportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_support);
        binding.txtTitle.setText("Friends");


        // Without a "data" extra no fragment is added, so the container stays empty and only the
        // header with its back button works.
        if (getIntent().getSerializableExtra("data") != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", getIntent().getSerializableExtra("data"));

            Fragment myFragment = FriendsFragment.newInstance(bundle);

            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.container_layout, myFragment);
            ft.commit();
        }

        binding.backIcon.setOnClickListener(v -> finish());
    }

}
