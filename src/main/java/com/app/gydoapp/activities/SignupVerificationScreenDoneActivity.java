/*
 * Runs the phone-verification step of signup and, once the code is accepted, creates the account.
 * Submit sends the typed code with the phone and country code stored in TinyDB. On success, a
 * caller marked "FriendRedeemActivity" gets result 2001 and this screen closes. Every other caller
 * goes on to showSuccessView, which posts a profile built from the intent extras and the stored
 * DOB, saves the login state and opens HomeActivity. Resend requests a fresh code for the same
 * stored phone, and results from UserSignupActivity are passed straight back to this screen's
 * caller.
 */
package com.app.gydoapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.SignupVerificationScreenDoneBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Send_OTP_Model;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.pinview.PinView;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupVerificationScreenDoneActivity extends AppBaseActivity {
    Button submit_otp, resend_btn;
    PinView get_otp;
    public String USER_NAME = "";
    public String USER_PHONE = "";
    public String REFERRAL_CODE = "";
    /**
     * Image name sent for every new account; nothing on this screen changes it.
     */
    public String IMAGE_NAME = "GYDO_Placeholder.png";
    SignupVerificationScreenDoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.signup_verification_screen_done);

        Constants.isFromOtp = true;
        submit_otp = (Button) findViewById(R.id.submit_btn);
        resend_btn = (Button) findViewById(R.id.resend_btn);
        get_otp = (PinView) findViewById(R.id.pinView2);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // The two headline texts are replaced unless the caller passed backActivity
        // "FriendRedeemActivity" (compared case-insensitively); in that case the layout's own
        // texts stay.
        if (getIntent().hasExtra("backActivity")) {
            if (!"FriendRedeemActivity".equalsIgnoreCase(getIntent().getStringExtra("backActivity"))) {
                binding.txtOne.setText("Nearly done!");
                binding.txtTwo.setText("Check your text messages to get your authorization code");
            }
        } else {
            ((TextView) findViewById(R.id.txtOne)).setText("Nearly done!");
            ((TextView) findViewById(R.id.txtTwo)).setText("Check your text messages to get your authorization code");
        }

        // getExtras() must be non-null or this throws. A missing key leaves the field null, and
        // showSuccessView sends those nulls as they are.
        USER_NAME = getIntent().getExtras().getString("USER_NAME");
        USER_PHONE = getIntent().getExtras().getString("USER_PHONE");
        REFERRAL_CODE = getIntent().getExtras().getString("REFERRAL_CODE");

        submit_otp.setOnClickListener(v -> {
            // Connectivity is checked first, so no request and no progress indicator start while
            // offline.
            if (!AppUtils.isInternetConnected(SignupVerificationScreenDoneActivity.this)) {
                AppDialog.showNetworkAlert(SignupVerificationScreenDoneActivity.this);
                return;
            }
            // An empty pin only shows the error, focuses the pin view and raises the keyboard;
            // nothing is sent.
            if (get_otp.getText().toString().isEmpty()) {
                Toast.makeText(SignupVerificationScreenDoneActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                get_otp.setError("Please enter otp");
                get_otp.setFocusable(true);
                get_otp.requestFocus();
                AppUtils.showSoftKeyword(get_otp, SignupVerificationScreenDoneActivity.this);
            } else {
                AppUtils.hideSoftKeyword(SignupVerificationScreenDoneActivity.this);
                progressHelper.show();
                TinyDB tinyDB = new TinyDB(SignupVerificationScreenDoneActivity.this);
                String phone = tinyDB.getString("Phone");
                Send_OTP_Model in = new Send_OTP_Model();
                in.setOtp(get_otp.getText().toString());
                // The phone and country code come from TinyDB, not from the USER_PHONE extra, so
                // they must already be stored under "Phone" and "Country_code" when this screen
                // opens.
                in.setPhone(tinyDB.getString("Phone"));
                in.setCountry_code(tinyDB.getString("Country_code"));
                RetrofitClient.getInstance().getApi().verifyOTP(in).enqueue(new Callback<Send_OTP_Model>() {
                    @Override
                    public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                        progressHelper.dismiss();
                        // Any 2xx response counts as verified; the body is not inspected.
                        if (response.isSuccessful()) {
                            // The phone_verified event is sent before branching, so both success
                            // paths record it.
                            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_phone_verified);
                            if (getIntent().hasExtra("backActivity")) {
                                if ("FriendRedeemActivity".equalsIgnoreCase(getIntent().getStringExtra("backActivity"))) {
                                    Intent intent = new Intent();
                                    intent.putExtra("isOpenProfile", false);
                                    intent.putExtra("isOpenClaimMyDrink", true);
                                    // Returns result code 2001 with isOpenProfile false and
                                    // isOpenClaimMyDrink true to the caller; no account is created
                                    // on this path.
                                    setResult(2001, intent);
                                    finish();
                                } else {
                                    showSuccessView();
                                }
                            } else {
                                showSuccessView();
                            }
                        } else {
                            try {
                                // The error body is parsed as JSON into ErrorData and its message
                                // is shown when present. Otherwise the HTTP status message is
                                // shown, which is also the fallback when reading or parsing
                                // throws.
                                String stringResponse = response.errorBody().string();
                                Gson gson = new Gson();
                                ErrorData mError = gson.fromJson(stringResponse, ErrorData.class);
                                if (mError != null && mError.getMessage() != null) {
                                    Toast.makeText(SignupVerificationScreenDoneActivity.this, mError.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(SignupVerificationScreenDoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(SignupVerificationScreenDoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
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
        });

        // Unlike submit, resend does not check connectivity first. The pin is cleared only after
        // the server accepts the request.
        resend_btn.setOnClickListener(v -> {
            progressHelper.show();
            AppUtils.hideSoftKeyword(SignupVerificationScreenDoneActivity.this);
            Send_OTP_Model in = new Send_OTP_Model();
            TinyDB tinyDB = new TinyDB(SignupVerificationScreenDoneActivity.this);
            in.setPhone(tinyDB.getString("Phone"));
            in.setCountry_code(tinyDB.getString("Country_code"));

            RetrofitClient.getInstance().getApi().sendOTP(in).enqueue(new Callback<Send_OTP_Model>() {
                @Override
                public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        TinyDB tinyDB = new TinyDB(SignupVerificationScreenDoneActivity.this);
                        tinyDB.putString("Phone", tinyDB.getString("Phone"));
                        tinyDB.putString("Country_code", tinyDB.getString("Country_code"));
                        get_otp.setText("");
                        Toast.makeText(SignupVerificationScreenDoneActivity.this, "One time password sent to your mobile", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            String stringResponse = response.errorBody().string();
                            Gson gson = new Gson();
                            ErrorData mError = gson.fromJson(stringResponse, ErrorData.class);
                            if (mError != null && mError.getMessage() != null) {
                                Toast.makeText(SignupVerificationScreenDoneActivity.this, mError.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(SignupVerificationScreenDoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(SignupVerificationScreenDoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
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


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("onActivityResult", "SignupVerificationDone" + requestCode + ":" + resultCode);
        // Results for UserSignupActivity.REQ_CODE are passed on unchanged as this screen's own
        // result before it closes, so the outcome reaches whoever started this screen; other
        // request codes are only logged.
        if (requestCode == UserSignupActivity.REQ_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Builds the same profile twice: the HashMap is what setUser sends, and the UserProfile_Model
     * is stored with setNormalLogin only after the server accepts it.
     */
    public void showSuccessView() {
        AppUtils.hideSoftKeyword(SignupVerificationScreenDoneActivity.this);
        UserProfile_Model userProfile_model = new UserProfile_Model();
        userProfile_model.setPhone(USER_PHONE);
        userProfile_model.setReferral_code(REFERRAL_CODE);
        userProfile_model.setUsername(USER_NAME);
        userProfile_model.setFirstName(USER_NAME);
        userProfile_model.setDob(tinyDB.getString("DOB"));
        userProfile_model.setImage(IMAGE_NAME);
        userProfile_model.setDevice_type("Android");
        userProfile_model.setDevice_token(AppConstatns.DEVICE_TOKEN);
        // The referral id is added only when a referral uid is stored. It must then be a decimal
        // integer string, e.g. "42" becomes 42, or parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(tinyDB.getReferralUid()))
            userProfile_model.setReferral_id(Integer.parseInt(tinyDB.getReferralUid()));
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", USER_PHONE);
        data.put("referral_code", REFERRAL_CODE);
        data.put("username", USER_NAME);
        data.put("firstName", USER_NAME);
        data.put("dob", tinyDB.getString("DOB"));
        data.put("image", IMAGE_NAME);
        data.put("device_type", "Android");
        data.put("device_token", AppConstatns.DEVICE_TOKEN);
        if (!TextUtils.isEmpty(tinyDB.getReferralUid()))
            data.put("referral_id", Integer.parseInt(tinyDB.getReferralUid()));
        progressHelper.show();
        RetrofitClient.getInstance().getApi().setUser(data).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    TinyDB tinyDB1 = new TinyDB(getApplicationContext());
                    // The login flag, the user type and the returned user as JSON are stored
                    // before leaving. The referral uid is cleared so a later signup does not send
                    // it again.
                    tinyDB1.putBoolean("Login", true);
                    tinyDB1.putString("UT", "User");
                    LoginResponse.UserData user = response.body().user;
                    Gson gson = new Gson();
                    tinyDB1.putString("User", gson.toJson(user));
                    tinyDB1.putString("UT", "User");
                    tinyDB1.setReferralUid("");
                    tinyDB1.setNormalLogin(userProfile_model);
                    // Incoming extras are passed to HomeActivity unchanged. finishAffinity then
                    // closes this screen together with the activities below it in the task.
                    Bundle bundle = (getIntent().getExtras() != null) ? getIntent().getExtras() : new Bundle();
                    Intent startIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    startIntent.putExtras(bundle);
                    startActivity(startIntent);
                    finishAffinity();
                } else {
                    // The server message is matched by substring, so these branches depend on the
                    // exact wording of the two duplicate-account messages.
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (msg.contains("This phone number is already registered.")) {
                        Intent intentnn = new Intent();
                        intentnn.putExtra("isOpenProfile", false);
                        intentnn.putExtra("isFinishHomeActivity", true);
                        intentnn.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        // The result is set before the dialog appears, so the caller gets
                        // isFinishHomeActivity true whichever button is pressed. The positive
                        // button also opens UserLoginActivity with isFrom "Logout"; the negative
                        // button only closes this screen.
                        setResult(RESULT_OK, intentnn);
                        AppDialog.showAlertDialog(SignupVerificationScreenDoneActivity.this, "Oops!", "This phone number is already registered with GYDO. Proceed to the login screen", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                Intent finalintent = new Intent(SignupVerificationScreenDoneActivity.this, UserLoginActivity.class);
                                finalintent.putExtra("isFrom", "Logout");
                                startActivity(finalintent);
                                finish();
                            }

                            @Override
                            public void onClickNegativeButton() {
                                finish();
                            }
                        });
                    } else if (msg.contains("This username is already registered.")) {
                        // Same handling as the duplicate-phone case, with the username wording in
                        // the dialog.
                        Intent intentnn = new Intent();
                        intentnn.putExtra("isOpenProfile", false);
                        intentnn.putExtra("isFinishHomeActivity", true);
                        intentnn.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        setResult(RESULT_OK, intentnn);
                        AppDialog.showAlertDialog(SignupVerificationScreenDoneActivity.this, "Oops!", "This username is already registered. Proceed to the login screen", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                Intent finalintent = new Intent(SignupVerificationScreenDoneActivity.this, UserLoginActivity.class);
                                finalintent.putExtra("isFrom", "Logout");
                                startActivity(finalintent);
                                finish();
                            }

                            @Override
                            public void onClickNegativeButton() {
                                finish();
                            }
                        });
                    } else {
                        // Any other error message is shown as it is in an alert, with no follow-up
                        // action.
                        AppDialog.showAlertDialog(SignupVerificationScreenDoneActivity.this, getString(com.hbb20.R.string.app_name), msg, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
                Toast.makeText(SignupVerificationScreenDoneActivity.this, "Could not create your account. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once: Yes in the confirm dialog closes the screen, and No does
        // nothing. The layout's back button calls this method too, so it behaves the same way.
        AppDialog.showAlertDialog(this, getString(com.hbb20.R.string.app_name), "Are you sure?\n\nWant to exit.", "Yes", "No", new AppListner.DialogCallback() {
            @Override
            public void onClickPositiveButton() {
                finish();
                setResult(RESULT_CANCELED, new Intent());
            }

            @Override
            public void onClickNegativeButton() {

            }
        });
    }
}
