/*
 * Screen that collects a broadcast message, rejects blank input, and hands the text to
 * BroadcastSelectFriendsActivity. The toolbar's back icon closes it.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityBrodcastBinding;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;

public class BroadcastActivity extends AppBaseActivity implements View.OnClickListener {
    private ActivityBrodcastBinding binding;
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brodcast);
        init();
        initToolbar();

        binding.btnBroadcast.setOnClickListener(view -> {
            // The text is trimmed only for this check. Whitespace-only input is rejected, while
            // accepted text is forwarded with its original spacing, so " hi " goes out as " hi ".
            if (binding.etMessage.getText().toString().trim().isEmpty()) {
                binding.etMessage.setError("Please enter Message");
                binding.etMessage.setFocusable(true);
            } else {
                AppUtils.hideSoftKeyword(this);
                // SINGLE_TOP reuses the friend selection screen if it is already on top, rather
                // than stacking another copy.
                startActivity(new Intent(this,BroadcastSelectFriendsActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("message",binding.etMessage.getText().toString()));
                // The field is cleared after the launch, so returning here shows it empty.
                binding.etMessage.setText("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // initToolbar registers only the back icon with this listener, and the broadcast button
        // has its own lambda.
        if (v == binding.layoutToolbar.ivBack) onBackPressed();
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.broadcast_message));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }
}
