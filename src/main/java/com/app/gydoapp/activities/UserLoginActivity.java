/*
 * Drives the user login screen, which offers either user-name-and-password login or phone login
 * confirmed by a one-time code. On the phone path, LoginWithPhone requests a code, saves the phone
 * and country code in TinyDB, and swaps the main panel for the code panel. The submit button then
 * verifies the code using those saved values and calls phoneLogin. Both kinds of successful login
 * write the login flag and the user JSON to TinyDB, start HomeActivity with some of this screen's
 * extras, and call finishAffinity. Server rejections go through handleLoginFailure, which can
 * offer to reactivate a suspended account through activateAccount, while the isFrom extra decides
 * whether back is allowed and where the signup link leads.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityUserLoginBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Send_OTP_Model;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginActivity extends AppBaseActivity implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = UserLoginActivity.this;
    ActivityUserLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding, so binding gives typed access to the views;
        // every later binding use depends on this running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_login);
        initToolbar();
        // Starts the country picker on the US code; LoginWithPhone sends whichever code is
        // selected at the moment of the request.
        binding.picker.setCountryForNameCode("US");

        // Only a backActivity of FriendRedeemActivity, in any case, keeps the two header texts as
        // the layout defines them; any other value, or no extra at all, replaces them with the
        // code-message texts.
        if (getIntent().hasExtra("backActivity")) {
            if ("FriendRedeemActivity".equalsIgnoreCase(getIntent().getStringExtra("backActivity"))) {

            } else {
                ((TextView) findViewById(R.id.txtOne)).setText("Nearly done!");
                ((TextView) findViewById(R.id.txtTwo)).setText("Check your text messages to get your authorization code");
            }
        } else {
            ((TextView) findViewById(R.id.txtOne)).setText("Nearly done!");
            ((TextView) findViewById(R.id.txtTwo)).setText("Check your text messages to get your authorization code");
        }


        findViewById(R.id.txt_prv).setOnClickListener(v -> {
            startActivity(new Intent(UserLoginActivity.this, PrivacyPolicyActivity.class));
        });

        findViewById(R.id.txt_terms).setOnClickListener(v -> {
            startActivity(new Intent(UserLoginActivity.this, TermsServiceActivity.class));
        });

        // With isFrom of HomeScreen or Logout, signup opens as a new screen tagged HomeScreen and
        // this screen stays below it; with any other isFrom, or none, finish() just returns to the
        // screen that started this one.
        findViewById(R.id.txt_signup).setOnClickListener(v -> {
            if (getIntent().hasExtra("isFrom")) {
                if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("HomeScreen") || getIntent().getStringExtra("isFrom").equalsIgnoreCase("Logout")) {
                    startActivity(new Intent(UserLoginActivity.this, UserSignupActivity.class).putExtra("isFrom", "HomeScreen"));
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
        // Hides this back button after a logout, matching onBackPressed, which ignores back in the
        // same case.
        if (getIntent().hasExtra("isFrom")) {
            if (getIntent().getStringExtra("isFrom").equalsIgnoreCase("Logout")) {
                findViewById(R.id.ivBack).setVisibility(View.GONE);
            }
        }
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        // Submits the one-time code; the network check runs first, so no spinner is shown while
        // offline.
        binding.submitBtn.setOnClickListener(v -> {

            if (!AppUtils.isInternetConnected(this)) {
                AppDialog.showNetworkAlert(this);
                return;
            }
            // An empty code stops here with a toast, an error on the field, and the keyboard
            // reopened on the code field.
            if (binding.pinView2.getText().toString().isEmpty()) {
                Toast.makeText(UserLoginActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                binding.pinView2.setError("Please enter otp");
                binding.pinView2.setFocusable(true);
                binding.pinView2.requestFocus();
                AppUtils.showSoftKeyword(binding.pinView2, UserLoginActivity.this);
                return;
            }
            AppUtils.hideSoftKeyword(this);
            progressHelper.show();
            TinyDB tinyDB = new TinyDB(this);
            tinyDB.getString("Phone");
            // Phone and country code are read from TinyDB, where LoginWithPhone saves them only
            // after the server accepts the send, so verification needs that earlier step to have
            // succeeded.
            Send_OTP_Model send_otp_model = new Send_OTP_Model();
            send_otp_model.setOtp(binding.pinView2.getText().toString());
            send_otp_model.setPhone(tinyDB.getString("Phone"));
            send_otp_model.setCountry_code(tinyDB.getString("Country_code"));
            RetrofitClient.getInstance().getApi().verifyOTP(send_otp_model).enqueue(new Callback<Send_OTP_Model>() {
                @Override
                public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        // A 2xx reply means the code matched; the event is logged and phoneLogin
                        // runs with the number still in the mob field.
                        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_phone_verified);
                        phoneLogin(binding.mob.getText().toString());
                    } else {
                        // The error text falls back step by step: first the message from the JSON
                        // error body, otherwise the HTTP reason phrase, which is also used when
                        // the body cannot be read or parsed.
                        try {
                            String body = response.errorBody().string();
                            ErrorData errorData = new Gson().fromJson(body, ErrorData.class);
                            if (errorData != null) {
                                if (errorData.getMessage() != null) {
                                    Toast.makeText(UserLoginActivity.this, errorData.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Send_OTP_Model> call, Throwable t) {
                    progressHelper.dismiss();
                    // A network or conversion failure only stops the spinner and prints the trace;
                    // the user sees no message.
                    t.printStackTrace();
                }
            });
        });


        // Asks for a new code for the number saved earlier; on success it clears the code field so
        // an old code is not submitted again.
        binding.resendBtn.setOnClickListener(v -> {
            progressHelper.show();
            AppUtils.hideSoftKeyword(this);
            Send_OTP_Model send_otp_model = new Send_OTP_Model();
            TinyDB tinyDB = new TinyDB(this);
            send_otp_model.setPhone(tinyDB.getString("Phone"));
            send_otp_model.setCountry_code(tinyDB.getString("Country_code"));
            RetrofitClient.getInstance().getApi().sendOTP(send_otp_model).enqueue(new Callback<Send_OTP_Model>() {
                @Override
                public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        TinyDB tinyDB = new TinyDB(UserLoginActivity.this);
                        tinyDB.putString("Phone", tinyDB.getString("Phone"));
                        tinyDB.putString("Country_code", tinyDB.getString("Country_code"));
                        Toast.makeText(UserLoginActivity.this, "One time password sent to your mobile", Toast.LENGTH_LONG).show();
                        binding.pinView2.setText("");

                    } else {
                        try {
                            String body = response.errorBody().string();
                            ErrorData errorData = new Gson().fromJson(body, ErrorData.class);
                            if (errorData != null) {
                                if (errorData.getMessage() != null) {
                                    Toast.makeText(UserLoginActivity.this, errorData.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Send_OTP_Model> call, Throwable t) {
                    progressHelper.dismiss();
                    t.printStackTrace();
                }
            });

        });


        // Picks the login path: with no user name, a typed phone number starts phone login and an
        // empty phone field prompts for either; with a user name, an empty password sets an error
        // and otherwise password login runs. For example, a blank user name with a filled phone
        // field goes to LoginWithPhone even if a password was typed.
        binding.sub.setOnClickListener(v -> {
            if (binding.edtUserName.getText().toString().trim().isEmpty()) {
                if (binding.mob.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter User Name or Phone Number to login", Toast.LENGTH_SHORT).show();
                    binding.edtUserName.setFocusable(true);
                    binding.edtUserName.requestFocus();
                    AppUtils.showSoftKeyword(binding.edtUserName, this);
                } else {
                    LoginWithPhone();
                }
            } else if (binding.edtPass.getText().toString().trim().isEmpty()) {
                binding.edtPass.setError("Please enter password");
                binding.edtPass.setFocusable(true);
                binding.edtPass.requestFocus();
                AppUtils.showSoftKeyword(binding.edtPass, this);
            } else {
                NormalLogin();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // After a logout there is no screen to go back to, so back is ignored
        if (getIntent().hasExtra("isFrom")) {
            if (!getIntent().getStringExtra("isFrom").equalsIgnoreCase("Logout")) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's back arrow is routed here, by initToolbar; it goes through
        // onBackPressed so the logout rule applies to it as well.
        if (view.equals(binding.layoutToolbar.ivBack)) {
            onBackPressed();
        }
    }

    /**
     * Sets the toolbar title and shows its back arrow, with this activity as the click listener.
     */
    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.txt_login));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    /**
     * Requests a code for the number typed in mob with the picker's country code; nothing is
     * stored until the server accepts, so a failed send leaves the previously saved phone in
     * TinyDB.
     */
    private void LoginWithPhone() {
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }
        AppUtils.hideSoftKeyword(this);
        Send_OTP_Model sendOtpResponse = new Send_OTP_Model();
        sendOtpResponse.setPhone(binding.mob.getText().toString());
        sendOtpResponse.setCountry_code(binding.picker.getSelectedCountryCode());
        RetrofitClient.getInstance().getApi().sendOTP(sendOtpResponse).enqueue(new Callback<Send_OTP_Model>() {
            @Override
            public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // On success, swaps the main form for the code panel, then saves the number
                    // and country code that the submit and resend buttons read back.
                    binding.lyMain.setVisibility(View.GONE);
                    binding.lyOtp.setVisibility(View.VISIBLE);
                    TinyDB tinyDB = new TinyDB(UserLoginActivity.this);
                    tinyDB.putString("Phone", binding.mob.getText().toString());
                    tinyDB.putString("Country_code", binding.picker.getSelectedCountryCode());
                    Toast.makeText(UserLoginActivity.this, "One time password sent to your mobile", Toast.LENGTH_LONG).show();

                } else {
                    try {
                        String body = response.errorBody().string();
                        ErrorData errorData = new Gson().fromJson(body, ErrorData.class);
                        if (errorData != null) {
                            if (errorData.getMessage() != null) {
                                Toast.makeText(UserLoginActivity.this, errorData.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception exception) {
                        Toast.makeText(UserLoginActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Send_OTP_Model> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * Logs in by phone once the code is verified; the profile is built and stored locally before
     * the request, so UserProfilePreference holds this phone even if the login then fails.
     */
    final void phoneLogin(String phone) {

        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }

        UserProfile_Model model = new UserProfile_Model();
        model.setPhone(phone);
        model.setDevice_token(AppConstatns.DEVICE_TOKEN);
        // tinyDB here is the field inherited from the base activity, not one of the local TinyDB
        // objects created in the callbacks.
        model.setDob(tinyDB.getString("DOB"));
        model.setDevice_type("Android");
        // A saved referral uid is sent as an integer; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException before any request is made.
        if (!TextUtils.isEmpty(tinyDB.getReferralUid())) {
            model.setReferral_id(Integer.parseInt(tinyDB.getReferralUid()));
        }
        tinyDB.putString("UT", "User");
        UserProfilePreference preference = new UserProfilePreference(getApplicationContext());
        preference.storeAllData(model);

        Call<LoginResponse> response = RetrofitClient.getInstance().getApi().phoneLogin(model);
        response.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {


                // Dismissing the spinner and logging the raw response happen inside a try, so
                // neither can stop the success or error handling below.
                try {
                    progressHelper.dismiss();

                    Log.e("REs", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success, saves the login flag, the user type, the signup state and the
                // response's user as JSON, then clears the referral uid so later logins do not
                // send it again.
                if (response.isSuccessful()) {

                    TinyDB tinyDB = new TinyDB(getApplicationContext());
                    tinyDB.putBoolean("Login", true);
                    tinyDB.putString("UT", "User");
                    tinyDB.putString("Signup", "signup_completed");
                    tinyDB.putString("User", new Gson().toJson(response.body().user));
                    tinyDB.setReferralUid("");

                    // Forwards the caller's openFriend, isFromBirthday, isCustomAmount and price
                    // extras to HomeActivity; absent extras default to false and 0.
                    Intent i = new Intent(getApplicationContext(), HomeActivity.class).
                            putExtra("openFriend", getIntent().getStringExtra("openFriend"))
                            .putExtra("isFromBirthday", getIntent().getBooleanExtra("isFromBirthday", false))
                            .putExtra("isCustomAmount", getIntent().getBooleanExtra("isCustomAmount", false))
                            .putExtra("price", getIntent().getDoubleExtra("price", 0));
                    startActivity(i);
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // back from HomeActivity cannot return to login.
                    finishAffinity();
                } else {

                    try {
                        // A non-2xx reply hands its raw error body to handleLoginFailure; if the
                        // body cannot be read, only the trace is printed.
                        String errorBody = response.errorBody().string();
                        handleLoginFailure(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Expects a JSON error body with a message field. A message containing "not activate" offers
     * reactivation, so a message of "Account not activated yet" shows the Active and Cancel
     * dialog, while any other message appears in a plain alert. A body that is not JSON, or has no
     * message, throws JSONException, which is only printed, so no dialog appears and the panels
     * are not reset.
     */
    public void handleLoginFailure(String errorBody) {
        try {
            JSONObject jsonObject = new JSONObject(errorBody);
            String message = jsonObject.getString("message");
            if (message.contains("not activate")) {
                AppDialog.showAlertDialog(this,
                        getString(R.string.app_name),
                        "Your account is suspended.Would you like to activate again?",
                        "Active", "Cancel",
                        new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                // optString returns an empty string when user_id is missing, and
                                // that empty id is still passed to activateAccount.
                                activateAccount(jsonObject.optString("user_id"));
                            }

                            @Override
                            public void onClickNegativeButton() {

                            }
                        });
            } else {
                AppDialog.showAlertDialog(this,
                        getString(R.string.app_name),
                        message,
                        null);
            }
            // Returns to the main form after either dialog, hiding the code panel that phone login
            // had shown.
            binding.lyOtp.setVisibility(View.GONE);
            binding.lyMain.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reactivates a suspended account by id. Success is handled like a login and writes the same
     * TinyDB keys, but only the openFriend extra is forwarded to HomeActivity and the referral uid
     * is left as it is.
     */
    private void activateAccount(String user_id) {
        progressHelper.show();
        RetrofitClient.getInstance().getApi().activateAccount(user_id).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    TinyDB tinyDB = new TinyDB(getApplicationContext());
                    tinyDB.putBoolean("Login", true);
                    tinyDB.putString("UT", "User");
                    tinyDB.putString("Signup", "signup_completed");
                    tinyDB.putString("User", new Gson().toJson(response.body().user));
                    Intent i = new Intent(getApplicationContext(), HomeActivity.class).putExtra("openFriend", getIntent().getStringExtra("openFriend"));
                    startActivity(i);
                    finishAffinity();
                } else {
                    // The toast text is built by AppUtils from the status code and the error body.
                    String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });

    }


    /**
     * Password login: the keyboard is hidden before the network check, and the spinner is shown
     * only once the device is known to be online.
     */
    private void NormalLogin() {
        AppUtils.hideSoftKeyword(this);
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }
        progressHelper.show();

        // The model sent to the server carries the typed user name and password, the device token
        // and type, a fixed email and the saved date of birth.
        UserProfile_Model model = new UserProfile_Model();
        model.setDevice_token(AppConstatns.DEVICE_TOKEN);
        model.setUsername(binding.edtUserName.getText().toString());
        model.setPassword(binding.edtPass.getText().toString());
        model.setDevice_type("Android");
        model.setEmail("user@example.com");
        model.setDob(tinyDB.getString("DOB"));
        if (!TextUtils.isEmpty(tinyDB.getReferralUid())) {
            model.setReferral_id(Integer.parseInt(tinyDB.getReferralUid()));
        }
        // These TinyDB entries are written before the request, so they change even when the login
        // is rejected.
        tinyDB.putString("Device_Token", AppConstatns.DEVICE_TOKEN);
        tinyDB.putString("User_Name", binding.edtUserName.getText().toString());
        // The password is not kept on the phone; null also removes one an older version kept.
        tinyDB.putString("Password", null);
        tinyDB.putString("Device_type", "Android");
        tinyDB.putString("UT", "User");
        // storeAllData removes any saved password key, so the model's password never reaches this
        // preference file.
        UserProfilePreference preference = new UserProfilePreference(this);
        preference.storeAllData(model);
        Call<LoginResponse> response = RetrofitClient.getInstance().getApi().loginUser(model);
        response.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                try {
                    progressHelper.dismiss();

                    Log.e("REs", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {

                    TinyDB tinyDB = new TinyDB(UserLoginActivity.this);
                    tinyDB.putBoolean("Login", true);

                    tinyDB.putString("UT", "User");
                    tinyDB.putString("Signup", "signup_completed");
                    tinyDB.putString("User", new Gson().toJson(response.body().user));
                    // The request has been sent; the saved login record keeps no password.
                    model.setPassword(null);
                    // setNormalLogin keeps the model without its password; the null set just above
                    // must stay before this call.
                    tinyDB.setNormalLogin(model);
                    tinyDB.setReferralUid("");

                    Intent i = new Intent(getApplicationContext(), HomeActivity.class).
                            putExtra("openFriend", getIntent().getStringExtra("openFriend"))
                            .putExtra("isFromBirthday", getIntent().getBooleanExtra("isFromBirthday", false))
                            .putExtra("isCustomAmount", getIntent().getBooleanExtra("isCustomAmount", false))
                            .putExtra("price", getIntent().getDoubleExtra("price", 0));
                    startActivity(i);
                    finishAffinity();
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        handleLoginFailure(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A transport failure only dismisses the spinner; no message is shown here.
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }

}
