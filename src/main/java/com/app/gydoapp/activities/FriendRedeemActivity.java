/*
 * Screen where someone who received a drink from a friend views the gift and claims it by entering
 * a name and phone number, getting an OTP, and receiving a digital card they can add to Google
 * Pay. The gift arrives as a PurchaseInfo extra, and setData renders it; setData runs again
 * whenever card details or a provisioning result arrive. Claiming is a chain of asynchronous
 * Retrofit calls. A name check gates sending the OTP, and the verification screen returns with
 * request code 2001. Then sign-up runs if the user is not logged in, followed by card-holder
 * creation, card creation and push provisioning with request code 8000. State is shared through
 * fields such as isVerifyName, userData, CARD_ID and cardDetailsResp, and through values persisted
 * in tinyDB.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityRedeemFriendBinding;
import com.app.gydo.databinding.ViewAlertDialogOkBinding;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.BottomsheetSendMessageFragment;
import com.app.gydoapp.model.CardDetailsResp;
import com.app.gydoapp.model.CardHolderResp;
import com.app.gydoapp.model.CreateCardResp;
import com.app.gydoapp.model.EphemeralKeyProvider1;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.model.Send_OTP_Model;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.stripe.android.pushProvisioning.EphemeralKeyUpdateListener;
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that drives the gift-claim flow. Each network step starts the next one from its success
 * callback, so the order of calls matters.
 */
public class FriendRedeemActivity extends AppBaseActivity {

    /**
     * Stays null until cardDetails() succeeds; once set, setData switches the layout to the
     * card-created state.
     */
    CardDetailsResp cardDetailsResp;
    ActivityRedeemFriendBinding binding;
    /**
     * Id of the card made by createCard(); addCardToGooglePay needs it to build the ephemeral key
     * provider.
     */
    String CARD_ID;
    PurchaseInfo purchaseInfo;
    Button submit;
    CountryCodePicker picker;
    EditText phone;
    EditText user_name;
    private Activity mActivity = this;
    /**
     * Null when nobody is logged in at onCreate. It is assigned after a successful sign-up, and
     * createCard, cardDetails and getUserDetail all read getId() from it.
     */
    LoginResponse.UserData userData;
    /**
     * Set true once the name is accepted, either by checkUserNames' non-success branch or by the
     * claim button for a logged-in user. The submit handler will not send an OTP until it is true.
     */
    boolean isVerifyName = false;

    /**
     * Caches the raw text of currencies.json after the first successful load, so the asset is read
     * at most once per successful load.
     */
    String JSON_CURRENCY;
    CallbackManager callbackManager;
    /**
     * Formats amounts with exactly two decimals, e.g. 5 becomes "5.00" and 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be bound before the view lookups below, because findViewById searches
        // the content view that was just set.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_friend);
        purchaseInfo = (PurchaseInfo) getIntent().getSerializableExtra("data");
        submit=findViewById(R.id.sub);
        phone=findViewById(R.id.mob);
        picker = (CountryCodePicker)findViewById( R.id.ccp2 );
        user_name=findViewById(R.id.user_edit);
        // Preselects US in the country picker; getSelectedCountryCode() later feeds both the OTP
        // request and the card holder's phone number.
        picker.setCountryForNameCode("US");
        
        // A logged-in user only verifies the profile, so the prompt and submit label change;
        // otherwise userData stays null.
        if (tinyDB.isLogin(mActivity)){
            userData =tinyDB.getUser(getApplicationContext());
            binding.txtSignUp.setText("Verify User profile to claim your drink");
            binding.sub.setText("Verify User" );
        }else {
            binding.txtSignUp.setText("Create User profile to claim your drink");
        }
        findViewById(R.id.txt_prv).setOnClickListener(view -> {
            startActivity(new Intent(FriendRedeemActivity.this, PrivacyPolicyActivity.class));
        });
        findViewById(R.id.txt_terms).setOnClickListener(view -> {
            startActivity(new Intent(FriendRedeemActivity.this, TermsServiceActivity.class));
        });
        setData();
        // Finishes this screen before opening the wallet, and passes isRestartActivity so the
        // wallet knows it was started from here.
        binding.btnMyWallet.setOnClickListener( view -> {
            finish();
            startActivity(new Intent(FriendRedeemActivity.this, Drinks_wallet_activity.class).putExtra("isRestartActivity",true));
        } );

        // The wallet shortcut shows only when the stored user has both is_stripe_cc and
        // is_cc_created equal to 1; in every other case the create-account section shows instead.
        if(userData!=null) {
            if (userData.getIs_stripe_cc()==1 && userData.getIs_cc_created()==1) {
                binding.lyMyWallet.setVisibility(View.VISIBLE);
                binding.lyCreateAccount.setVisibility(View.GONE);
            } else {
                binding.lyMyWallet.setVisibility(View.GONE);
                binding.lyCreateAccount.setVisibility(View.VISIBLE);
            }

        }else{
            // With no logged-in user, the referral input is hidden as well.
            binding.edtReferral.setVisibility( View.GONE );
            binding.lyMyWallet.setVisibility(View.GONE);
            binding.lyCreateAccount.setVisibility(View.VISIBLE);
        }

        binding.ivClose.setOnClickListener(view -> onBackPressed());
        binding.btnClaimMyDrink.setOnClickListener(onClickListenerClaimMyDrink);
        binding.tvBuyWithGooglePay.setOnClickListener(onClickListenerGooglePay);
        // When the name field loses focus with non-blank text and no one is logged in,
        // availability is checked right away rather than waiting for submit.
        user_name.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                if (!user_name.getText().toString().trim().isEmpty()) {
                    if (!tinyDB.isLogin(mActivity)){
                        checkUserNames();
                    }
                }
            }
        });
        // Submit runs as a staged check. A blank name stops with an error. An unverified name
        // triggers checkUserNames and returns, and that call re-clicks submit itself once the name
        // is accepted. A blank phone stops with an error. Only then is the OTP sent.
        submit.setOnClickListener(view -> {
            if (user_name.getText().toString().trim().isEmpty()){
                user_name.setError("Please enter Name");
                user_name.setFocusable(true);
                user_name.requestFocus();
                AppUtils.showSoftKeyword(user_name, FriendRedeemActivity.this);
                return;
            }
            // Returning here avoids sending the OTP before the asynchronous name check finishes;
            // checkUserNames re-enters this handler through performClick.
            if (!isVerifyName){
                checkUserNames();
                return;
            }


            // Only blank input is rejected here; the phone format is not checked locally.
            if (phone.getText().toString().trim().equalsIgnoreCase("")) {
                phone.setError("Please Enter Phone");
                phone.setFocusable(true);

                phone.requestFocus();
                AppUtils.showSoftKeyword(phone, FriendRedeemActivity.this);
            } else {

                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_username_phone_entered);
                if (AppUtils.isInternetConnected(this)) {
                    AppUtils.hideSoftKeyword(this);
                    Send_OTP_Model otp=new Send_OTP_Model();
                    otp.setPhone(phone.getText().toString());
                    otp.setCountry_code(picker.getSelectedCountryCode());
                    sendOtp(otp);


                } else {
                    AppDialog.showNetworkAlert(this);
                }

            }

        });

    }

    @Override
    public void onBackPressed()
    {
        // Clears the shared OTP flag so a later name check may auto-submit again, then sets
        // RESULT_OK before the default back handling finishes the activity.
        Constants.isFromOtp = false;
        navigateToBack();
        super.onBackPressed();

    }
    private void navigateToBack() {
        setResult(RESULT_OK,new Intent());
    }

    /**
     * Sends the OTP request; on success it persists the contact details and opens the verification
     * screen with request code 2001, which onActivityResult handles.
     */
    private void sendOtp(Send_OTP_Model model) {
        progressHelper.show();
        RetrofitClient.getInstance().getApi().sendOTP(model).enqueue(new Callback<Send_OTP_Model>() {
            @Override
            public void onResponse(Call<Send_OTP_Model> call, Response<Send_OTP_Model> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // The name field is disabled only after the claim button pre-fills it for a
                    // logged-in user, so this event marks the verify path rather than new sign-up.
                    if (!user_name.isEnabled()){
                        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_verify_username_phone_entered);
                    }
                    // Phone, referral code and country code go to tinyDB so the verification
                    // screen and later steps can read them back.
                    tinyDB.putString("Phone", phone.getText().toString());
                    tinyDB.putString("referral_code", binding.edtReferral.getText().toString());
                    tinyDB.putString("Country_code", picker.getSelectedCountryCode());
                    startActivityForResult(new Intent(FriendRedeemActivity.this, SignupVerificationScreenDoneActivity.class)
                            .putExtra("USER_PHONE", phone.getText().toString())
                            .putExtra("USER_NAME", user_name.getText().toString())
                            .putExtra("REFERRAL_CODE", binding.edtReferral.getText().toString())
                            .putExtra("backActivity", "FriendRedeemActivity"), 2001);
                    Toast.makeText(FriendRedeemActivity.this, "One time password sent to your mobile", Toast.LENGTH_LONG).show();

                } else {
                    // The error body is parsed as ErrorData JSON. Its message is shown when
                    // present; otherwise, including when parsing fails or the body is null, the
                    // HTTP reason phrase is shown.
                    try {
                        String errorString = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorData parsedError = gson.fromJson( errorString, ErrorData.class );
                        if (parsedError != null) {
                            if (parsedError.getMessage()!=null){
                                Toast.makeText(FriendRedeemActivity.this, parsedError.getMessage(), Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(FriendRedeemActivity.this, response.message(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(FriendRedeemActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(FriendRedeemActivity.this, response.message(), Toast.LENGTH_LONG).show();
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
     * Checks whether the typed name is free. A successful response is treated as "name taken", and
     * a non-success response as "name available". Clears any previous error and check icon first
     * so stale state is not shown while the request runs.
     */
    private void checkUserNames() {
        user_name.setError( null );
        user_name.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        AppUtils.hideKeyboard( this );
        progressHelper.show();
        RetrofitClient.getInstance().getApi().checkUserNames( "{id}","{phone}",user_name.getText().toString()).enqueue( new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Debug.e("checkUserNames", "Success");
                progressHelper.dismiss();

                if(response.isSuccessful()){
                    try {
                        // The body is read and discarded; only the success status matters in this
                        // branch.
                        response.body().string();
                        isVerifyName=false;
                        AppDialog.showAlertDialog( FriendRedeemActivity.this, getString( R.string.app_name ),"User profile taken. Please select another profile", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                // Clears the rejected name and refocuses the field so the user can
                                // type another one.
                                user_name.setText("");
                                user_name.requestFocus();
                                user_name.setFocusable( true );
                                AppUtils.showSoftKeyword( user_name, FriendRedeemActivity.this );
                            }

                            @Override
                            public void onClickNegativeButton() {

                            }
                        } );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    String error=AppUtils.getRetrofitErrorMessage( response.code(), response.errorBody() );
                    Debug.e("checkUserNames","error="+error );
                    Drawable img = getResources().getDrawable( R.drawable.ic_check_circle_black_24dp );
                    // Marking the name verified before the performClick below lets the re-entered
                    // submit handler get past the name gate and send the OTP.
                    isVerifyName=true;
                    // Auto-submits only when a phone number is already typed and the shared OTP
                    // flag is false; otherwise the user has to press submit again.
                    if (!Constants.isFromOtp && !phone.getText().toString().trim().isEmpty()){
                        submit.performClick();
                    }
                    user_name.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
                    Toast.makeText(FriendRedeemActivity.this, "Good Job! User profile available", Toast.LENGTH_LONG).show();
                }



            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();

                Debug.e("ImageUpload", "Fai");
                progressHelper.dismiss();
            }
        });


    }

    /**
     * Reveals the card form and price and hides the name block. For a logged-in user it fills the
     * name from userData, locks the field and marks it verified, so submit goes straight to the
     * OTP step.
     */
    View.OnClickListener onClickListenerClaimMyDrink = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_claim_drink_clicked);
            binding.llCardContainer.setVisibility(View.VISIBLE);
            binding.btnClaimMyDrink.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.lyName1.setVisibility(View.GONE);

            if (tinyDB.isLogin(mActivity)){
                binding.txtCreateAccount.setText( "Verify Account" );
                // userData is non-null here because it was loaded in onCreate whenever tinyDB
                // reports a login.
                user_name.setText(userData.getName());
                user_name.setEnabled(false);
                user_name.setFocusable( false );
                isVerifyName=true;

            }

        }
    };

    /**
     * Renders the gift from purchaseInfo and can be called repeatedly. Calls made after
     * cardDetailsResp is set switch to the card-created layout. Does nothing when no data extra
     * was passed.
     */
    private void setData() {
        if (purchaseInfo != null) {
            // Crowd gifts show their reason and other gifts their description; unescapeJava turns
            // escape sequences stored in the text, such as \n, into real characters.
            if (purchaseInfo.isCrowd) {
                binding.txtRedeem.setText(StringEscapeUtils.unescapeJava(purchaseInfo.getReason()));
            } else {
                binding.txtRedeem.setText(StringEscapeUtils.unescapeJava(purchaseInfo.getDescription()));
            }
            // Shows the sender's username, falling back to friend_name when no username is
            // present.
            if (purchaseInfo.getUsername() != null) {
                binding.tvFriendName2.setText(purchaseInfo.getUsername());
            } else {
                binding.tvFriendName2.setText(purchaseInfo.getFriend_name());
            }

            if (cardDetailsResp != null) {
                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_ready_purchase_drink);
                binding.lyCardCreated.setVisibility(View.VISIBLE);
                binding.lyDrink.setVisibility(View.GONE);
                binding.lyDrink.setVisibility(View.GONE);
                binding.lyGoogleButton.setVisibility(View.GONE);
                binding.lyName1.setVisibility(View.GONE);
                binding.llCardContainer.setVisibility(View.GONE);
            }

            // Images are paged only when the list is non-empty. Otherwise the drink block is
            // hidden when the text that would describe it (reason or description) is null or
            // empty.
            if (purchaseInfo.getImages() != null && purchaseInfo.getImages().size() > 0) {
                binding.viewpager.setVisibility(View.VISIBLE);
                CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this,
                        purchaseInfo.getImages(),
                        0,
                        null,
                        false,
                        false,
                        new CustomPagerAdapter.OnPagerClickListener() {
                            @Override
                            public void onCloseClick() {
                            }

                            @Override
                            public void onLikeClick(int adapterPos, boolean isLike) {

                            }
                        });

                binding.viewpager.setAdapter(customPagerAdapter);
            } else {
                binding.viewpager.setVisibility(View.GONE);
                if (purchaseInfo.isCrowd) {
                    if (purchaseInfo.getReason() != null) {
                        if (purchaseInfo.getReason().isEmpty()) {
                            binding.lyDrink.setVisibility(View.GONE);
                        }
                    } else {
                        binding.lyDrink.setVisibility(View.GONE);
                    }
                } else {
                    if (purchaseInfo.getDescription() != null) {
                        if (purchaseInfo.getDescription().isEmpty()) {
                            binding.lyDrink.setVisibility(View.GONE);
                        }
                    } else {
                        binding.lyDrink.setVisibility(View.GONE);
                    }
                }


            }

            // Hides the redeem text under the same null-or-empty rule used for the drink block
            // above, picking reason or description by the isCrowd flag.
            if (purchaseInfo.isCrowd) {
                if (purchaseInfo.getReason() != null) {
                    if (purchaseInfo.getReason().isEmpty()) {
                        binding.txtRedeem.setVisibility(View.GONE);
                    }
                } else {
                    binding.txtRedeem.setVisibility(View.GONE);
                }
            } else {
                if (purchaseInfo.getDescription() != null) {
                    if (purchaseInfo.getDescription().isEmpty()) {
                        binding.txtRedeem.setVisibility(View.GONE);
                    }
                } else {
                    binding.txtRedeem.setVisibility(View.GONE);
                }

            }
            // The amounts come from different fields depending on login. total_amount is used
            // as-is, while square_amount is divided by 100, e.g. "1250" shows as 12.50. Both
            // parseDouble calls need numeric strings.
            if (tinyDB.isLogin(mActivity)){
                Glide.with(this)
                        .load(AppUtils.getUserImage(purchaseInfo.getImage_url()))
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivUserImage);
                binding.tvAmount2.setText("(Value: "+getCurrency(purchaseInfo) + df.format(Double.parseDouble(purchaseInfo.getTotal_amount()))+")");
                binding.tvPrice.setText(getCurrency(purchaseInfo) + df.format(Double.parseDouble(purchaseInfo.getTotal_amount())) );
            }else {
                Glide.with( this )
                        .load( AppUtils.getUserImage( purchaseInfo.getUser_image() ) )
                        .placeholder( R.drawable.ic_user )
                        .error( R.drawable.ic_user )
                        .apply( RequestOptions.circleCropTransform() )
                        .into( binding.ivUserImage );
                binding.tvAmount2.setText("(Value: "+getCurrency(purchaseInfo) + df.format(Double.parseDouble(purchaseInfo.getSquare_amount())/100)+")");
                binding.tvPrice.setText(getCurrency(purchaseInfo) + df.format(Double.parseDouble(purchaseInfo.getSquare_amount())/100));

            }

        }
    }

    /**
     * Returns "$" when the gift has no currency code, and also when the code is not found or the
     * lookup throws, for example if the asset failed to load. Otherwise it returns the "symbol" of
     * the first entry in currencies.json whose "code" equals the gift's currency.
     */
    private String getCurrency(PurchaseInfo purchaseInfo) {
        try {
            if (AppUtils.isEmpty(purchaseInfo.getZapper_currency())) {
                return "$";
            }

            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString("code").equals(purchaseInfo.getZapper_currency())) {
                    return jsonArray.getJSONObject(i).getString("symbol");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "$";
    }

    /**
     * Reads currencies.json into a UTF-8 string and caches it in JSON_CURRENCY. Returns null on
     * IOException, and getCurrency's catch then falls back to "$".
     */
    public String loadJSONFromAsset() {

        if (AppUtils.isNotEmpty(JSON_CURRENCY)) {
            return JSON_CURRENCY;
        }

        String json = null;
        try {
            InputStream is = getAssets().open("currencies.json");
            // The buffer is sized from available() and filled with a single read() call, so the
            // whole asset is expected to arrive in one read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);

            JSON_CURRENCY = json;

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Fetches card details for the stored user id. On a successful non-null body it stores them
     * and re-runs setData, which shows the card-created layout. Requires userData to be non-null.
     */
    public void cardDetails() {
        progressHelper.show();
        HashMap<String, String> body = new HashMap<>();
        body.put( "user_id", userData.getId() );
        RetrofitClient.getInstance().getApi().cardDetails( body ).enqueue( new Callback<CardDetailsResp>() {
            @Override
            public void onResponse(Call<CardDetailsResp> call, Response<CardDetailsResp> response) {
                Debug.e("cardDetails succ", "" + response.body());
                Debug.e("cardDetail error", "" + response.errorBody());
                progressHelper.dismiss();

                try {
                    if (response.isSuccessful()){
                        if (response.body() != null) {
                            cardDetailsResp = response.body();
                            setData();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CardDetailsResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();


            }
        } );
    }

    /**
     * Starts push provisioning for the card in CARD_ID, which createCard must have set. The
     * provisioning screen opens only after the ephemeral key arrives in onKeyUpdate.
     */
    private void addCardToGooglePay() {
        EphemeralKeyProvider1 ephemeralKeyProvider = new EphemeralKeyProvider1(CARD_ID);
        ephemeralKeyProvider.createEphemeralKey("2020-08-27", new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String s) {
                new PushProvisioningActivityStarter(
                        FriendRedeemActivity.this,
                        new PushProvisioningActivityStarter.Args("GYDO ~ Friend Card", ephemeralKeyProvider, true)
                ).startForResult();
            }

            @Override
            public void onKeyUpdateFailure(int i, String s) {
                // A key failure is only logged, so the user gets no on-screen feedback on this
                // path.
                Debug.e("onKeyUpdateFailure", "onKeyUpdateFailure=" + s + " i=" + i);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2001 is the verification screen started by sendOtp, and it must return result
        // code 2001 itself. A logged-in user goes straight to card-holder creation; anyone else is
        // signed up first, and userSignupWithCode then calls createCardHolder.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setData();
        }else if(requestCode == 2001 && resultCode == 2001) {
            if (tinyDB.isLogin(mActivity)){
                createCardHolder(userData.getFirstName());
            }else {
                userSignupWithCode();
            }
        }

        // Request 8000 is read as a push-provisioning result. On success the user is marked as
        // having a card, persisted and refreshed; result code 500 carries an error from the
        // PushProvisioningActivityStarter.Error intent, which is shown in a dialog.
        if (requestCode == 8000) {
            if (resultCode == Activity.RESULT_OK) {
                userData.setIs_cc_created(1);
                tinyDB.putString("User", new Gson().toJson(userData));
                setData();
                Debug.e("AddGooglePay", "success=" + PushProvisioningActivityStarter.Result.fromIntent(data));
                // getUserDetail then calls cardDetails, which fills cardDetailsResp and re-renders
                // the screen.
                getUserDetail();
            } else if (resultCode == 500) {
                PushProvisioningActivityStarter.Error error = PushProvisioningActivityStarter.Error.fromIntent(data);
                Debug.e("AddGooglePay", "error=" + error);
                Debug.e("AddGooglePay", "error=" + error.code + "," + error.message);
                AppDialog.showAlertDialog(this, "Error", "Error Code=" + error.code + "\n" + error.message, null);
            }
        }

        if (requestCode == 1) {
            Debug.e("AddGooglePay", "tapAndPayClient=" + requestCode + ":" + resultCode + " : " + data);
        }
        // Results are forwarded to the callback manager only when one has been set.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Acts only while the "show alert" preference is true, which is its default. After the user
     * ticks the checkbox in the alert, later clicks here do nothing.
     */
    View.OnClickListener onClickListenerGooglePay = view -> {
        if (tinyDB.getBoolean(TinyDB.KEY_IS_LAUNCH_GOOGLE_PAY_ALERT, true)) {
            showGooglePayOpenAlert(this);
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_openwallet_app_alert_show);
        }
    };

    /**
     * Full-screen, non-cancelable prompt. OK optionally stores the opt-out, then opens the
     * send-message bottom sheet with the gift and any card details; Cancel just closes the dialog.
     */
    public void showGooglePayOpenAlert(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.view_alert_launch_googlepay);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.black_transparent)));
        dialog.setCancelable(false);

        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        btnOk.setOnClickListener(view -> {
            if (checkbox.isChecked()) {
                tinyDB.putBoolean(TinyDB.KEY_IS_LAUNCH_GOOGLE_PAY_ALERT, false);
            }

            BottomsheetSendMessageFragment bottomsheetFragment = BottomsheetSendMessageFragment.newInstance(purchaseInfo, cardDetailsResp, true);
            bottomsheetFragment.setCancelable(false);
            bottomsheetFragment.show(getSupportFragmentManager(), "BottomsheetSendMessageFragment");
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_send_thanks_show);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
    /**
     * Registers a new user for this drink after OTP verification, then continues to
     * createCardHolder. Profile data is stored locally before the request is sent.
     */
    private void userSignupWithCode() {
        HashMap<String, Object> map = new HashMap<>();
        // username and firstName are the typed name with all whitespace removed and lowercased,
        // e.g. "Ann Lee" becomes "annlee"; lastName is sent empty.
        map.put("username", user_name.getText().toString().replaceAll("\\s+", "").toLowerCase());
        map.put("firstName", user_name.getText().toString().replaceAll("\\s+", "").toLowerCase());
        map.put("lastName", "");
        map.put("phone", phone.getText().toString());
        map.put("referral_code", binding.edtReferral.getText().toString());
        map.put("image", "GYDO_Placeholder.png");
        map.put("device_type", "Android");
        map.put("device_token", AppConstatns.DEVICE_TOKEN);
        // The drink code is prefixed with "G" unless it already starts with G in either case, e.g.
        // "123" becomes "G123" while "g123" is sent unchanged.
        map.put( "drink_code", purchaseInfo.getDrink_code().toUpperCase().startsWith("G")?purchaseInfo.getDrink_code():"G" + purchaseInfo.getDrink_code() );
        // A stored referral uid is sent as an integer, so it must parse as one; it is cleared
        // after a successful sign-up.
        if (!TextUtils.isEmpty(tinyDB.getReferralUid())) map.put("referral_id", Integer.parseInt(tinyDB.getReferralUid()));

        UserProfile_Model requestModel = new UserProfile_Model();
        requestModel.setDevice_token(AppConstatns.DEVICE_TOKEN);
        requestModel.setLatitude(AppConstatns.LATITUDE + "");
        requestModel.setLongitude(AppConstatns.LONGITUDE + "");
        requestModel.setUsername(user_name.getText().toString().replaceAll("\\s+", ""));
        requestModel.setDevice_type("Android");

        tinyDB.putString("UT", "User");
        new UserProfilePreference(this).storeAllData(requestModel);

        progressHelper.show();
        RetrofitClient.getInstance().getApi().userSignupWithCode(map).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // The progress indicator stays up on success because createCardHolder continues
                // the chain and createCard dismisses it.
                if (response.isSuccessful()) {
                    tinyDB.putBoolean("Login", true);
                    tinyDB.putString("UT", "User");
                    userData = response.body().user;
                    tinyDB.putString("User", new Gson().toJson(userData));
                    tinyDB.putString("UT", "User");
                    tinyDB.setNormalLogin(requestModel);
                    tinyDB.setReferralUid("");
                    // userData was just assigned from the response, so createCardHolder and
                    // createCard can read its name and id.
                    createCardHolder(userData.getFirstName());
                } else {
                    progressHelper.dismiss();
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    // Known conflicts are detected by substring match on the server message. For
                    // both, a forward-result intent is set so the caller can close its home
                    // screen, and the user is sent to login.
                    if(error.contains("This phone number is already registered.")){
                        Intent intent = new Intent();
                        intent.putExtra("isOpenProfile", false);
                        intent.putExtra("isFinishHomeActivity", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        setResult(RESULT_OK, intent);
                        AppDialog.showAlertDialog(FriendRedeemActivity.this, "Oops!", "This phone number is already registered with GYDO. Proceed to the login screen", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                finish();
                                startActivity(new Intent(FriendRedeemActivity.this, UserLoginActivity.class).putExtra("isFrom", "Logout"));

                            }

                            @Override
                            public void onClickNegativeButton() {

                            }
                        });
                    }else if(error.contains("This username is already registered.")){
                        Intent intent = new Intent();
                        intent.putExtra("isOpenProfile", false);
                        intent.putExtra("isFinishHomeActivity", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        setResult(RESULT_OK, intent);
                        AppDialog.showAlertDialog(FriendRedeemActivity.this, "Oops!", "This username is already registered. Proceed to the login screen", new AppListner.DialogCallback() {
                            @Override
                            public void onClickPositiveButton() {
                                finish();
                                startActivity(new Intent(FriendRedeemActivity.this, UserLoginActivity.class).putExtra("isFrom", "Logout"));

                            }

                            @Override
                            public void onClickNegativeButton() {
                                finish();
                            }
                        });
                    }else{
                        AppDialog.showAlertDialog(FriendRedeemActivity.this, getString(R.string.app_name), error, null);
                    }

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
     * Creates a card holder with the full international number built from "+", the picker's
     * country code and the typed phone, e.g. "+1" followed by the digits. On success it passes the
     * returned holder id to createCard.
     */
    public void createCardHolder(String name) {
        progressHelper.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number",  "+" + picker.getSelectedCountryCode() + phone.getText().toString());
        map.put("name", name);
        RetrofitClient.getInstance().getApi().createCardHolder(map).enqueue(new Callback<CardHolderResp>() {
            @Override
            public void onResponse(Call<CardHolderResp> call, Response<CardHolderResp> response) {
                if (response.isSuccessful()) {
                    Log.e("createCardHolder", response.body().toString());
                    if (response.body() != null) {
                        createCard(response.body().getCard_holder().getId());
                    }
                } else {
                    progressHelper.dismiss();
                    // The error message is computed but not shown; the chain simply stops here.
                    AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<CardHolderResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }
    /**
     * Refreshes the stored user JSON from the server and then calls cardDetails. The userData
     * field itself is not replaced here.
     */
    public void getUserDetail() {
        HashMap<String, String> body = new HashMap<>();
        body.put( "user_id", userData.getId() );
        RetrofitClient.getInstance().getApi().getUserDetail( body ).enqueue( new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    Log.e("UserDetail", response.body().toString());
                    if (response.body() != null) {
                        tinyDB.putString("User", new Gson().toJson(response.body().user));
                        cardDetails();
                    }
                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(FriendRedeemActivity.this, error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    /**
     * Creates the card for the holder and current user. On success it saves the card id, swaps the
     * form for the Google Pay button and shows a confirmation dialog; this is where the progress
     * indicator from createCardHolder is dismissed.
     */
    public void createCard(String cardholderID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cardholder", cardholderID);
        map.put( "user_id",userData.getId());
        RetrofitClient.getInstance().getApi().createCard(map).enqueue(new Callback<CreateCardResp>() {
            @Override
            public void onResponse(Call<CreateCardResp> call, Response<CreateCardResp> response) {
                if (response.isSuccessful()) {
                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_card_created);
                    progressHelper.dismiss();
                    CARD_ID = response.body().getCard().getId();
                    binding.lyGoogleButton.setVisibility(View.VISIBLE);
                    binding.llCardContainer.setVisibility(View.GONE);
                    binding.tvPrice.setVisibility(View.GONE);
                    binding.lyCreateAccount.setVisibility(View.GONE);
                    binding.lyDrink.setVisibility(View.GONE);
                    // The add-to-wallet button is wired only here, after CARD_ID is known, so
                    // addCardToGooglePay never runs before a card exists.
                    binding.tvBuyWithGooglePay1.setOnClickListener(view -> {
                        addCardToGooglePay();
                        firebaseEventHelper.sendEvent( FirebaseEventHelper.EVENT_adds_to_wallet_pressed);

                    });
                    dialog_welcome("",getString(R.string.created_digital_visa_card));

                } else {
                    progressHelper.dismiss();
                }

            }

            @Override
            public void onFailure(Call<CreateCardResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }
    /**
     * Shows a full-screen, non-cancelable message dialog with a single button that closes it. An
     * empty title hides the title view. The local binding shadows the activity's binding field.
     */
    public void dialog_welcome(String title, String message) {
        final Dialog dialog = new Dialog( mActivity, R.style.FullScreenDialog );
        final ViewAlertDialogOkBinding binding = DataBindingUtil
                .inflate( LayoutInflater.from( mActivity ), R.layout.view_alert_dialog_ok, null, false );
        dialog.setContentView( binding.getRoot() );
        dialog.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        dialog.getWindow().setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.black_transparent ) ) );
        dialog.setCancelable( false );

        if (!TextUtils.isEmpty( title )) {
            binding.tvTitle.setVisibility( View.VISIBLE );
            binding.tvTitle.setText( title );
        } else {
            binding.tvTitle.setVisibility( View.GONE );
        }

        binding.tvMessage.setText( message);
        binding.btnSubmit.setOnClickListener( view -> {

            dialog.dismiss();
        } );
        dialog.show();
    }

}
