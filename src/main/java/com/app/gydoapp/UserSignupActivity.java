/*
 * Hosts the sign-up flow. It inflates its layout through data binding, sets up helpers inherited
 * from AppBaseActivity, and configures the toolbar. It then places SignupVerificationScreen in
 * signup_frame, passing along the launching Intent's extras. Any result arriving with REQ_CODE is
 * passed straight back to the caller and the activity closes.
 */
package com.app.gydoapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityUserSignupBinding;
import com.app.gydoapp.activities.AppBaseActivity;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.SignupVerificationScreen;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;

public class UserSignupActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * Any result that arrives with this request code is forwarded to this activity's own caller.
     */
    public static int REQ_CODE = 2;
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;

    private ActivityUserSignupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_signup);

        init();
        initToolbar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = getIntent().getExtras();
        // The extras bundle is handed on whole, so whatever the caller put in the Intent reaches
        // the fragment. The tag lets the fragment be found later by name.
        transaction.replace(R.id.signup_frame, SignupVerificationScreen.newInstance(bundle), "SignupVerificationScreen");
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared Constants.isFromOtp flag after the default back handling, including
        // when the toolbar back arrow triggers it.
        Constants.isFromOtp = false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("onActivityResult", "User_Signup_Activity" + requestCode + ":" + resultCode);
        if (requestCode == REQ_CODE) {
            // Passes the child's result code and data through unchanged, then finishes so the
            // caller receives them as this activity's result.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is registered with this listener, which happens in
        // initToolbar.
        if (view == binding.layoutToolbar.ivBack)
            onBackPressed();
    }

    private void init() {
        // These fields are declared in AppBaseActivity and are assigned in onCreate before the
        // fragment transaction is committed.
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }


    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.create_account));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }


}
