/*
 * Hosts ClaimMyDrinkFragment, passing it the intent's "isGuest" flag, which defaults to false when
 * the extra is missing.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivitySupportBinding;
import com.app.gydoapp.fragment.ClaimMyDrinkFragment;

public class ClaimMyDrinkActivity extends AppBaseActivity {

    ActivitySupportBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_support);
        boolean isGuest = getIntent().getBooleanExtra("isGuest",false);
        // Guests see no toolbar, so the back icon below is only visible to signed-in users.
        binding.toolbar.setVisibility(isGuest?View.GONE:View.VISIBLE);
        Fragment frag = ClaimMyDrinkFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGuest",isGuest);
        frag.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_layout,frag);
        fragmentTransaction.commit();

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity directly, without going through onBackPressed.
                finish();
            }
        });
    }
}
