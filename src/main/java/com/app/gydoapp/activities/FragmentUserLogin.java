/*
 * Signup form for a new user: it takes a profile name, phone number and optional referral code and
 * asks the server to send an OTP. The name must first pass a server check, tracked in isVerifyName
 * and reset by any edit. A good check submits the form again by itself, so one submit press can
 * lead to the OTP request. The birthday, custom-amount and price arguments from newInstance are
 * passed on to both the login screen and the verification screen.
 */
package com.app.gydoapp.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FrgUserLoginBinding;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.Send_OTP_Model;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUserLogin extends Fragment  {

    FrgUserLoginBinding binding;
    FirebaseEventHelper firebaseEventHelper;
    /**
     * True only between onResume and onPause, so the focus-loss name check does not fire while the
     * fragment is in the background.
     */
    boolean isAppRunning = false;
    /**
     * Set only when the name check finds the name free; any edit to the name, including clearing
     * it in the taken dialog, resets it.
     */
    boolean isVerifyName = false;

    /**
     * Builds the fragment with the three values that both the login link and the OTP success path
     * later read back from the arguments.
     */
    public static FragmentUserLogin newInstance(boolean isFromBirthday, boolean isCustomAmount, Double aDouble) {

        Bundle args = new Bundle();
        FragmentUserLogin fragment = new FragmentUserLogin();
        args.putBoolean("isFromBirthday", isFromBirthday);
        args.putBoolean("isCustomAmount", isCustomAmount);
        // aDouble is unboxed by putDouble, so a null price throws NullPointerException here.
        args.putDouble("price", aDouble);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.frg_user_login, container, false);
        View view = binding.getRoot();
        // The country picker starts on the US code; the selected code goes into the OTP request
        // and local storage.
        binding.ccp2.setCountryForNameCode("US");
        firebaseEventHelper = new FirebaseEventHelper(getActivity());
        progressDialog = new ProgressHelper(getActivity());

        binding.txtPrv.setOnClickListener(view13 -> startActivity(new Intent(getContext(),PrivacyPolicyActivity.class)));
        binding.txtTerms.setOnClickListener(view1 -> startActivity(new Intent(getContext(),TermsServiceActivity.class)));
        // SINGLE_TOP reuses a UserLoginActivity already on top of the stack instead of stacking a
        // second one.
        binding.txtLogin.setOnClickListener(view1 -> startActivity(new Intent(getContext(),UserLoginActivity.class).putExtra("isFrom","LoginFrg").putExtra("openFriend","10101")
                .putExtra("isFromBirthday",getArguments().getBoolean("isFromBirthday"))
                        .putExtra("isCustomAmount",getArguments().getBoolean("isCustomAmount"))
                        .putExtra("price",getArguments().getDouble("price"))
        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));

        // Losing focus with a non-empty name starts the availability check, but only while the
        // fragment is resumed.
        binding.userEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && isAppRunning && !binding.userEdit.getText().toString().trim().isEmpty()) {
                checkUserNames();
            }
        });

        // An edited name has to pass the check again before the OTP is requested.
        binding.userEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isVerifyName = false;
            }
        });

        // Checks run in order: network, name present, name verified, phone present. The first that
        // fails stops the submit; only when all pass is the OTP requested.
        binding.sub.setOnClickListener(view12 -> {
            if(!AppUtils.isInternetConnected(getActivity())){
                AppDialog.showNetworkAlert(getActivity());
                return;
            }

            if (binding.userEdit.getText().toString().trim().isEmpty()) {
                binding.userEdit.setError("Please enter Name");
                binding.userEdit.setFocusable(true);
                binding.userEdit.requestFocus();
                AppUtils.showSoftKeyword(binding.userEdit, getActivity());
                return;
            }

            // An unverified name starts the check instead; a good result calls performClick on
            // this button, which runs these checks again.
            if (!isVerifyName) {
                checkUserNames();
                return;
            }

            if (binding.mob.getText().toString().trim().isEmpty()) {
                binding.mob.setError("Please enter Phone number");
                binding.mob.setFocusable(true);
                binding.mob.requestFocus();
                AppUtils.showSoftKeyword(binding.mob, getActivity());
                return;
            }

            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_username_phone_added);

            AppUtils.hideSoftKeyword(getActivity());
            Send_OTP_Model send_otp_model = new Send_OTP_Model();
            // The phone is sent as typed, and the country code travels as a separate field.
            send_otp_model.setPhone(binding.mob.getText().toString());
            send_otp_model.setCountry_code(binding.ccp2.getSelectedCountryCode());
            progressDialog.show();
            RetrofitClient.getInstance().getApi().sendOTP(send_otp_model).enqueue(new Callback<Send_OTP_Model>() {
                @Override
                public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {

                    progressDialog.dismiss();
                    // The user may have left the screen while the request ran.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        // Phone and country code are stored before leaving, where the verification
                        // screen can read them.
                        TinyDB tinyDB=new TinyDB(getContext());
                        tinyDB.putString("Phone",binding.mob.getText().toString());
                        tinyDB.putString("Country_code",binding.ccp2.getSelectedCountryCode());
                        // Forwards the three newInstance arguments and the referral code, which
                        // may be an empty string, to the verification screen.
                        startActivity(new Intent(getContext(), SignupVerificationScreenDoneActivity.class)
                                .putExtra("isFrom","LoginFrg")
                                .putExtra("openFriend","10101").putExtra("isFromBirthday",getArguments().getBoolean("isFromBirthday"))
                                .putExtra("REFERRAL_CODE",binding.edtReferral.getText().toString())
                                .putExtra("isCustomAmount",getArguments().getBoolean("isCustomAmount"))
                                .putExtra("price",getArguments().getDouble("price"))
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        Toast.makeText(getActivity(), "One time password sent to your mobile", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The error body is read as JSON into ErrorData. If it has no message,
                            // or reading or parsing throws, the HTTP status message is shown
                            // instead.
                            String error = response.errorBody().string();
                            ErrorData errorData = new Gson().fromJson(error, ErrorData.class);
                            if (errorData != null && errorData.getMessage() != null) {
                                Toast.makeText(getActivity(), errorData.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Send_OTP_Model> call, Throwable t) {
                    // A network failure only hides the progress dialog; nothing is shown to the
                    // user.
                    progressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server whether the typed name is in use. Here a successful HTTP response means the
     * name is taken, and an error response means it is free.
     */
    private void checkUserNames() {
        binding.userEdit.setError(null);
        // Clears the earlier error and the check icon so a stale result is not shown while the
        // request runs.
        binding.userEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        AppUtils.hideKeyboard(getActivity());
        progressDialog.show();
        RetrofitClient.getInstance().getApi().checkUserNames("{id}","{phone}",binding.userEdit.getText().toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Debug.e("checkUserNames","Success");
                        progressDialog.dismiss();
                        // The user may have left the screen while the check ran.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            try {
                                // The body is read only to consume it; its content does not affect
                                // the outcome.
                                response.body().string();
                                isVerifyName=false;
                                AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name),
                                        "User profile taken. Please select another profile",
                                        new AppListner.DialogCallback() {
                                            @Override
                                            public void onClickPositiveButton() {
                                                // Clearing the text also fires the TextWatcher, so
                                                // isVerifyName stays false until a new name passes.
                                                binding.userEdit.setText("");
                                                binding.userEdit.requestFocus();
                                                binding.userEdit.setFocusable(true);
                                                AppUtils.showSoftKeyword(binding.userEdit, getActivity());
                                            }

                                            @Override
                                            public void onClickNegativeButton() {

                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Debug.e("checkUserNames","error="+AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody()));

                            // A non-success response counts as the name being free: the flag is
                            // set and a check icon is placed at the field's end.
                            Drawable img = getResources().getDrawable(R.drawable.ic_check_circle_black_24dp);
                            isVerifyName=true;
                            // When a phone is already entered and Constants.isFromOtp is false,
                            // the form submits itself; otherwise the user presses submit again.
                            if(!Constants.isFromOtp && !binding.mob.getText().toString().trim().isEmpty()){
                                binding.sub.performClick();
                            }

                            binding.userEdit.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null,
                                    img,
                                    null);
                            Toast.makeText(getActivity(), "Good Job! User profile available", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Debug.e("ImageUpload","Fai");
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Shared by the OTP request and the name check; each path dismisses it on both response and
     * failure.
     */
    ProgressHelper progressDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAppRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isAppRunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isAppRunning = false;
    }
}
