/*
 * Collects a username and phone number during signup, checks that the username is free, then
 * requests an OTP and opens the verification-done screen. Availability is checked when the name
 * field loses focus and when submit is tapped. The result is kept in isVerifyName, and any edit to
 * the name clears it. Submit moves through stages: connectivity, a non-empty name, a verified name
 * (otherwise it runs the check), a non-empty phone, and then the OTP request. A successful check
 * can click submit itself, so a user who filled both fields goes on without tapping again.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentSignupVerificationBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.activities.PrivacyPolicyActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.SignupVerificationScreenDoneActivity;
import com.app.gydoapp.activities.TermsServiceActivity;
import com.app.gydoapp.activities.UserLoginActivity;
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

public class SignupVerificationScreen extends Fragment {

    private final String TAG = this.getClass().getSimpleName();
    FragmentSignupVerificationBinding binding;
    /**
     * Captured in onCreate and used as the context for the intent that opens the next screen.
     */
    Activity mActivity;
    /**
     * True only after the availability check reports the name as free. It gates the OTP request,
     * and editing the name resets it, so an edited name is checked again.
     */
    boolean isVerifyName = false;
    UserSignupActivity user_signup_activity;
    ProgressHelper progressDialog;
    FirebaseEventHelper firebaseEventHelper;

    /**
     * The extras become the fragment arguments.
     */
    public static Fragment newInstance(Bundle extras) {
        SignupVerificationScreen signupVerificationScreen = new SignupVerificationScreen();
        signupVerificationScreen.setArguments(extras);
        return signupVerificationScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_verification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The country picker starts on US.
        binding.picker.setCountryForNameCode("US");
        firebaseEventHelper = new FirebaseEventHelper(getActivity());
        // The host is cast to UserSignupActivity, whose isRunning flag and intent extras are read
        // below. Any other host throws ClassCastException here.
        user_signup_activity = (UserSignupActivity) getActivity();
        progressDialog = new ProgressHelper(getActivity());

        view.findViewById(R.id.txt_prv).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
            startActivity(intent);
        });

        view.findViewById(R.id.txt_terms).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TermsServiceActivity.class);
            startActivity(intent);
        });

        // If the signup activity was opened with an isFrom extra equal to HomeScreen (ignoring
        // case), finishing it returns to the screen beneath. Any other isFrom value does nothing.
        // Without the extra, the login screen is opened and marked as coming from HomeScreen.
        view.findViewById(R.id.txt_login).setOnClickListener(v -> {
            if (user_signup_activity.getIntent().hasExtra("isFrom")) {
                String isFrom = user_signup_activity.getIntent().getStringExtra("isFrom");
                if (isFrom.equalsIgnoreCase("HomeScreen")) {
                    user_signup_activity.finish();
                }
            } else {
                Intent intent = new Intent(getContext(), UserLoginActivity.class).putExtra("isFrom", "HomeScreen");
                startActivity(intent);
            }

        });

        // The check runs on focus loss only while the host reports isRunning, and only for a name
        // that is not blank.
        binding.userEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && user_signup_activity.isRunning) {
                if (!binding.userEdit.getText().toString().trim().isEmpty()) {
                    checkUserNames();
                }
            }
        });

        binding.userEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, including the field being cleared after a taken-name dialog, makes the
            // name need checking again.
            @Override
            public void afterTextChanged(Editable s) {
                isVerifyName = false;
            }
        });

        binding.submit.setOnClickListener(view1 -> {

            // The event is sent on every tap, before any validation.
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_username_phone_entered);

            if (!AppUtils.isInternetConnected(getActivity())) {
                AppDialog.showNetworkAlert(getActivity());
                return;
            }

            if (TextUtils.isEmpty(binding.userEdit.getText().toString().trim())) {
                binding.userEdit.setError("Please enter Name");
                binding.userEdit.setFocusable(true);
                binding.userEdit.requestFocus();
                AppUtils.showSoftKeyword(binding.userEdit, getActivity());

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.userEdit, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // With an unverified name, this tap only starts the check. If the name is free and
                // a phone is entered, the check clicks submit again, and that second pass reaches
                // the OTP branch.
                if (!isVerifyName) {
                    checkUserNames();
                } else {
                    if (binding.mob.getText().toString().trim().isEmpty()) {
                        binding.mob.setError("Please enter Phone number");
                        binding.mob.setFocusable(true);
                        binding.mob.requestFocus();
                        AppUtils.showSoftKeyword(binding.mob, getActivity());

                    } else {
                        AppUtils.hideSoftKeyword(getActivity());

                        // The phone is sent as typed, without trimming, together with the picker's
                        // selected country code.
                        Send_OTP_Model send_otp_model = new Send_OTP_Model();
                        send_otp_model.setPhone(binding.mob.getText().toString());
                        send_otp_model.setCountry_code(binding.picker.getSelectedCountryCode());
                        progressDialog.show();
                        Call<Send_OTP_Model> call = RetrofitClient.getInstance().getApi().sendOTP(send_otp_model);
                        call.enqueue(new Callback<Send_OTP_Model>() {
                            @Override
                            public void onResponse(@NonNull Call<Send_OTP_Model> call, @NonNull Response<Send_OTP_Model> response) {
                                // Dismissed before the isAdded check, so the indicator never stays
                                // up after the screen is gone.
                                progressDialog.dismiss();
                                // The user may have left the screen while the request ran.
                                if (!isAdded()) return;
                                if (response.isSuccessful()) {
                                    // The phone and country code are stored under the "Phone" and
                                    // "Country_code" keys for later screens.
                                    TinyDB tinyDB = new TinyDB(getContext());
                                    tinyDB.putString("Phone", binding.mob.getText().toString());
                                    tinyDB.putString("Country_code", binding.picker.getSelectedCountryCode());
                                    Bundle bundle;
                                    // Extras the signup activity was started with are carried
                                    // forward. The phone, referral code and trimmed name are added
                                    // on top.
                                    if (user_signup_activity.getIntent().getExtras() != null) {
                                        bundle = user_signup_activity.getIntent().getExtras();
                                    } else {
                                        bundle = new Bundle();
                                    }
                                    bundle.putString("USER_PHONE", binding.mob.getText().toString());
                                    bundle.putString("REFERRAL_CODE", binding.edtReferral.getText().toString());
                                    bundle.putString("USER_NAME", binding.userEdit.getText().toString().trim());
                                    Intent intent = new Intent(mActivity, SignupVerificationScreenDoneActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    Toast.makeText(getActivity(), "One time password sent to your mobile", Toast.LENGTH_LONG).show();

                                } else {
                                    // The error body is parsed with Gson into ErrorData and its
                                    // message is shown. If parsing yields no object or no message,
                                    // or anything here throws, the HTTP reason phrase is shown
                                    // instead.
                                    try {
                                        String Error_response = response.errorBody().string();
                                        Gson gson = new Gson();
                                        ErrorData errorData = gson.fromJson(Error_response, ErrorData.class);
                                        if (errorData != null && errorData.getMessage() != null) {
                                            Toast.makeText(getActivity(), errorData.getMessage(), Toast.LENGTH_LONG).show();
                                        } else
                                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Send_OTP_Model> call, @NonNull Throwable t) {
                                // A network failure only closes the indicator and logs; the user
                                // gets no message.
                                progressDialog.dismiss();
                                t.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Clears the previous error and the check icon, hides the keyboard, then asks the server about
     * the typed name. The name is sent untrimmed, unlike the trimmed name later put in the bundle.
     * The first two arguments are the literal strings "{id}" and "{phone}".
     */
    private void checkUserNames() {
        binding.userEdit.setError(null);
        binding.userEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        AppUtils.hideKeyboard(getActivity());
        progressDialog.show();
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().checkUserNames("{id}", "{phone}", binding.userEdit.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Debug.e("checkUserNames", "Success");
                progressDialog.dismiss();
                // The user may have left the screen while the check ran.
                if (!isAdded()) return;
                // A successful response means the name is already in use
                if (response.isSuccessful()) {
                    try {
                        // The flag is cleared and the body is read out before the dialog.
                        // Confirming the dialog empties the field, which again leaves the name
                        // unverified through the text watcher.
                        isVerifyName = false;
                        response.body().string();
                        AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name), "User profile taken. Please select another profile", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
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
                    // Every non-success status, whatever its code, is treated as the name being
                    // available. The error message is only logged.
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Debug.e("checkUserNames", "error=" + errorMessage);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_check_circle_black_24dp);
                    isVerifyName = true;
                    // The auto-submit happens only when Constants.isFromOtp is false and the phone
                    // field is not blank. performClick re-enters the submit listener, which now
                    // finds isVerifyName true.
                    if (!Constants.isFromOtp) {
                        if (!binding.mob.getText().toString().trim().isEmpty())
                            binding.submit.performClick();
                    }
                    // The check icon is placed at the end of the name field, after checkUserNames
                    // cleared it at the start.
                    binding.userEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    Toast.makeText(getActivity(), "Good Job! User profile available", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failed check leaves isVerifyName as it was and only closes the indicator.
                t.printStackTrace();
                Debug.e("ImageUpload", "Fai");
                progressDialog.dismiss();
            }
        });
    }


}
