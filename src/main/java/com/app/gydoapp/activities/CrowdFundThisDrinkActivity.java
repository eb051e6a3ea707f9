/*
 * Shows one crowdfund request, passed in the launching Intent as a serialized venue record, and
 * lets the user pay toward it by one of three routes. setCrowdData fills the texts and avatars and
 * leaves exactly one payment button visible, chosen from the record's SnapScan and Zapper flags.
 * The Zapper and SnapScan buttons open a built URL through ACTION_VIEW and set static flags in
 * AppConstatns that describe the payment started. The Google Pay button starts the Wallet flow:
 * onActivityResult receives the payment token, createNonce exchanges it for a Square nonce, and
 * the nonce is posted to one of two server endpoints, after which the activity finishes with
 * RESULT_OK.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityCrowdfindThisDrinkBinding;
import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.NotificationOnOff.DrinkPayNotificationInfo;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sqip.GooglePay;

public class CrowdFundThisDrinkActivity extends AppBaseActivity {
    ActivityCrowdfindThisDrinkBinding binding;
    private static final String CHARGE_SERVER_HOST = "REPLACE_ME";
    private static final String CHARGE_SERVER_URL = "https://" + CHARGE_SERVER_HOST + "/";
    /**
     * Ties the Wallet result delivered to onActivityResult back to the loadPaymentData call made
     * by the Google Pay button.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 1;
    private PaymentsClient paymentsClient;
    /**
     * nonce is written by createNonce before either transaction method reads it; JSON_CURRENCY
     * caches the currencies asset text after the first successful load.
     */
    String nonce,JSON_CURRENCY;
    TinyDB tinyDB;
    /**
     * Read from the CrowdData extra in onCreate and used by every payment handler and by
     * setCrowdData.
     */
    Venue_data.VenueData crowdData;
    LinearLayout cancel;
    /**
     * Set only when TinyDB reports a login; setCrowdData reads its image fields for the top
     * avatar.
     */
    LoginResponse.UserData userData;
    DecimalFormat df = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crowdfind_this_drink);
        crowdData =(Venue_data.VenueData)getIntent().getSerializableExtra("CrowdData");
        cancel=(LinearLayout) findViewById(R.id.cancel_drink);
        tinyDB = new TinyDB(CrowdFundThisDrinkActivity.this);
        if (tinyDB.isLogin(CrowdFundThisDrinkActivity.this)) {
            userData = tinyDB.getUser(CrowdFundThisDrinkActivity.this);
            String image = "";

            if (userData != null) {
                image = AppUtils.isNotEmpty(userData.getImage()) ? AppUtils.getUserImage(userData.getImage()) : "";
                if (AppUtils.isEmpty(image) && AppUtils.isNotEmpty(userData.getImage_url())) {
                    image = userData.getImage_url();
                }
            }

        }
        // Only sets texts and button visibility; the Google Pay button's enabled state comes
        // separately from the readiness check below.
        setCrowdData();
        cancel.setOnClickListener(view -> {
            finish();
        });

        // The Wallet environment comes from ApiClient.PAYMENT_ENVIRONMENT, so test or production
        // is chosen there rather than here.
        paymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(ApiClient.PAYMENT_ENVIRONMENT)
                                .build());

        // The listener is registered against this activity, so it is dropped if the activity stops
        // before the readiness check completes.
        paymentsClient
                .isReadyToPay(GooglePay.createIsReadyToPayRequest())
                .addOnCompleteListener(this, task -> {
                    binding.btnGooglePay.setEnabled(task.isSuccessful());
                });

        binding.btnGooglePay.setOnClickListener(onClickListenerGooglePay);
        binding.btnZapper.setOnClickListener(onClickListenerZapperPay);
        binding.btnSnapScan.setOnClickListener(onClickListenerSnapScan);
    }


    View.OnClickListener onClickListenerGooglePay = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Disabled while the payment sheet is open so a second tap cannot start another
            // loadPaymentData; onActivityResult re-enables it for any result carrying this request
            // code.
            binding.btnGooglePay.setEnabled(false);
            // The Wallet transaction uses the record's TotalAmount string as a final USD price,
            // wrapped by Square's helper together with the location id.
            PaymentDataRequest request = GooglePay.createPaymentDataRequest("YOUR_SQUARE_LOCATION_ID",
                    TransactionInfo.newBuilder()
                            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                            .setTotalPrice(crowdData.getTotalAmount())
                            .setCurrencyCode("USD")
                            .build());
            // resolveTask shows the Google Pay sheet and delivers the outcome to onActivityResult
            // under LOAD_PAYMENT_DATA_REQUEST_CODE.
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), CrowdFundThisDrinkActivity.this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    };
    View.OnClickListener onClickListenerZapperPay = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String Qrdata = "";
            String successCallBackURLWithData = "https://app-home.example";
            String applicationState = "GYDO887";
            try {
                Random r = new Random();
                // x falls in 0–29 and y in 30–59; both are written into the payload as "x:y", so
                // the payload can differ from tap to tap.
                int x = r.nextInt(30);
                int y = r.nextInt(30) + 30;
                // With no record Qrdata stays empty, but the URL below is still built and opened,
                // and the static flags are left as they were.
                if (crowdData != null) {
                    Qrdata = "http://2.zap.pe?t=6&i=" + crowdData.getZapperMerchantid() + ":" + crowdData.getZapperSiteid() +
                            ":7[34|" + crowdData.getTotalAmount() + "|11,33|GYDO|" +
                            x + ":" + y + "[39|" + crowdData.getZapperCurrency() + ",38|GYDO";
                }
                String data = "https://www.zapper.com/payWithZapper?qr=" + URLEncoder.encode(Qrdata, "UTF-8") + "&appName=GYDO&successCallbackURL=gydo://success/" + applicationState + "&failureCallbackURL=" + successCallBackURLWithData;
                Debug.e("Zapper QR=", Qrdata);
                Debug.e("Zapper url=", data);
                // If no installed app handles the link, startActivity throws; the catch below then
                // skips setting the flags.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(data));
                startActivity(i);
                // Set only after the launch succeeds; marks a Zapper crowdfund payment and keeps
                // the record in a static field that outlives this activity instance.
                if (crowdData != null) {
                    AppConstatns.isSnapScan = false;
                    AppConstatns.isGiftPay = false;
                    AppConstatns.isZapper = true;
                    AppConstatns.isCrowdFundPayment = true;
                    AppConstatns.crowdData = crowdData;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener onClickListenerSnapScan = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String Qrdata = null;
            try {
                if (crowdData != null) {
                    // Converts the total to cents as a double, so "12.50" becomes 1250.0 and the
                    // URL carries "amount=1250.0".
                    double tatalAmount = Math.round(Double.parseDouble(crowdData.getTotalAmount()) * 100);
                    Qrdata = "https://pos.snapscan.io/qr/" + crowdData.getSnapscanMerchantid() + "?amount=" + tatalAmount + "&strict=true";
                }
                Debug.e("SnapScan url=", Qrdata);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Qrdata));
                startActivity(i);
                if (crowdData != null) {
                    // Mirrors the Zapper handler but marks SnapScan as the started method.
                    AppConstatns.isSnapScan = true;
                    AppConstatns.isGiftPay = false;
                    AppConstatns.isZapper = false;
                    AppConstatns.isCrowdFundPayment = true;
                    AppConstatns.crowdData = crowdData;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Maps the record's currency code to a symbol by scanning the currencies.json array for an
     * entry whose "code" matches, returning its "symbol"; "$" is returned for an empty code, no
     * match, or any read or parse error.
     */
    private String getCurrency(Venue_data.VenueData drinkInfo) {
        try {
            if (AppUtils.isEmpty(drinkInfo.getZapperCurrency())) {
                return "$";
            }
            JSONArray array = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < array.length(); i++) {
                if (array.getJSONObject(i).getString("code").equals(drinkInfo.getZapperCurrency()))
                    return array.getJSONObject(i).getString("symbol");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$";
    }

    /**
     * Same lookup, keyed on the notification's zapper_currency.
     */
    private String getCurrency(DrinkPayNotificationInfo drinkPayNotificationInfo) {
        try {
            if (AppUtils.isEmpty(drinkPayNotificationInfo.getZapper_currency())) {
                return "$";
            }
            JSONArray array = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < array.length(); i++) {
                if (array.getJSONObject(i).getString("code").equals(drinkPayNotificationInfo.getZapper_currency()))
                    return array.getJSONObject(i).getString("symbol");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "$";
    }

    /**
     * Returns the cached text when present; on IOException it returns null without caching, so the
     * next call tries the asset again, and getCurrency's catch falls back to "$" when parsing
     * fails.
     */
    public String loadJSONFromAsset() {
        if (AppUtils.isNotEmpty(JSON_CURRENCY)) {
            return JSON_CURRENCY;
        }
        String json = null;
        try {
            InputStream is = getAssets().open("currencies.json");
            // The buffer is sized from available() and filled by one read before being decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSON_CURRENCY = json;
        return json;
    }
    private void setCrowdData(){
        binding.tvUsername.setText(crowdData.getUsername()+" wants a drink\nbecause...");
        // unescapeJava turns escape sequences stored in the reason, such as a literal backslash
        // followed by n, into the real characters.
        binding.tvReason.setText(StringEscapeUtils.unescapeJava(crowdData.getReason()));
        // All three buttons are hidden first so exactly one ends up visible: SnapScan wins over
        // Zapper, and Google Pay is shown only when neither flag is 1.
        binding.btnGooglePay.setVisibility(View.GONE);
        binding.btnZapper.setVisibility(View.GONE);
        binding.btnSnapScan.setVisibility(View.GONE);
        if(crowdData.getIsSnapscan()==1) {
            binding.btnSnapScan.setVisibility(View.VISIBLE);
        }else if(crowdData.getIsZapper()==1){
            binding.btnZapper.setVisibility(View.VISIBLE);
        }else {
            binding.btnGooglePay.setVisibility(View.VISIBLE);
        }
        String drinknames = "";
        // A non-empty selected-drink string is parsed as a JSON array; invalid JSON is caught and
        // the drink text view keeps whatever it showed before.
        if(AppUtils.isNotEmpty(crowdData.getSelectedDrink())){
            try {
                drinknames="Crowdfunded Drinks:\n";
                JSONArray selectedDrinks = new JSONArray(crowdData.getSelectedDrink());
                if(selectedDrinks.length()==0) {
                    // An empty array falls back to the single-drink sentence, replacing the
                    // "Crowdfunded Drinks:" header set above.
                    drinknames = "A "+crowdData.getDrinkName()+" at @" + crowdData.getVenueName()+" will cost "+getCurrency(crowdData)+crowdData.getTotalAmount();
                }else {
                    for (int i = 0; i < selectedDrinks.length(); i++) {
                        // With entries {quantity 2, drink_name "Lager"} and {quantity 1,
                        // drink_name "Cider"} this builds "Crowdfunded Drinks:\n2 * Lager, 1 *
                        // Cider, ".
                        drinknames+=selectedDrinks.getJSONObject(i).opt("quantity") + " * " + selectedDrinks.getJSONObject(i).opt("drink_name")+", ";
                    }
                    // Drops the trailing ", " left by the loop; the array is known non-empty here,
                    // so at least one item was appended.
                    drinknames = drinknames.substring(0,drinknames.length()-2);
                    drinknames +="\nwill cost "+getCurrency(crowdData)+crowdData.getTotalAmount();
                }
                binding.tvDrinkname.setText(drinknames);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Without selected drinks the text names the single drink when one is set, or a
            // generic drink otherwise.
            if(AppUtils.isEmpty(crowdData.getDrinkName())){
                drinknames="A drink will cost "+getCurrency(crowdData)+crowdData.getTotalAmount();
            }else {
                drinknames="Crowdfunded Drinks:\n" + crowdData.getDrinkName()+"\nwill cost "+getCurrency(crowdData)+crowdData.getTotalAmount();
            }
            binding.tvDrinkname.setText(drinknames);
        }
        // The top avatar is the logged-in user, preferring the remote image_url over the stored
        // image path; the second avatar is the request owner, and both are circle-cropped.
        Glide.with(CrowdFundThisDrinkActivity.this).load(AppUtils.isNotEmpty(userData.getImage_url()) ? userData.getImage_url() : AppUtils.getUserImage(userData.getImage())).apply(RequestOptions.circleCropTransform()).into(binding.ivUser);
        Glide.with(CrowdFundThisDrinkActivity.this).load(AppUtils.getUserImage(crowdData.getUserImg())).apply(RequestOptions.circleCropTransform()).into(binding.ivUserImg);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                // Re-enabled for every result code, including cancel and error; only RESULT_OK
                // goes further, and other codes end silently.
                binding.btnGooglePay.setEnabled(true);
                switch (resultCode) {
                    case RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        // Without a payment token nothing is charged and no message is shown.
                        if (paymentData != null && paymentData.getPaymentMethodToken() != null) {
                            createNonce(paymentData.getPaymentMethodToken().getToken());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Square's GooglePay helper exchanges the Wallet token for a nonce asynchronously; the nonce
     * is stored in the field, then the record's IsStripeTransaction flag picks the endpoint, 1
     * choosing squareStripeTransaction.
     */
    public void createNonce(String googlePayToken) {
        GooglePay.requestGooglePayNonce(googlePayToken).enqueue(result -> {
            if (result.isSuccess()) {
                nonce = result.getSuccessValue().getNonce();
                if (crowdData.getIsStripeTransaction() == 1) {
                    squareStripeTransaction();
                } else {
                    multiPayTransaction();
                }
            } else if (result.isError()) {
                // On error the message is logged and shown as a toast; the button was already
                // re-enabled in onActivityResult.
                Debug.e("Payment", result.toString());

                Debug.e("Payment", result.getErrorValue().getMessage());
                Toast.makeText(CrowdFundThisDrinkActivity.this, result.getErrorValue().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void squareStripeTransaction() {
        // The progress dialog is shown before the connectivity check, so every exit path,
        // including the offline return, must dismiss it.
        progressHelper.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        AppUtils.hideSoftKeyword(CrowdFundThisDrinkActivity.this);
        if (!AppUtils.isInternetConnected(CrowdFundThisDrinkActivity.this)) {
            progressHelper.dismiss();
            AppDialog.showNetworkAlert(CrowdFundThisDrinkActivity.this);
            return;
        }
        // These locals shadow the fields, so the user id comes from a fresh TinyDB read rather
        // than the value loaded in onCreate.
        TinyDB tinyDB = new TinyDB(getApplicationContext());
        LoginResponse.UserData userData = tinyDB.getUser(getApplicationContext());
        double amount = 0.0;

        amount = Double.parseDouble(crowdData.getSquareAmount());
        params.put("venue_fbId", "");
        params.put("user_id", userData.getId());
        params.put("card_id", nonce);
        // The cast drops any fraction, so a SquareAmount of "1250.7" is sent as 1250.
        params.put("amount", (int) amount);
        params.put("crowd_id", crowdData.getCrowdId());
        params.put("venue_name", crowdData.getVenueName());
        // gydo_amount must parse as an integer when present; an empty value sends 0.
        params.put("gydo_amount", AppUtils.isNotEmpty(crowdData.getGydoAmount()) ? Integer.parseInt(crowdData.getGydoAmount()) : 0);
        params.put("is_stripe_transaction", true);
        Call<CrowdFundResp> call = RetrofitClient.getInstance().getApi().squareStripeTransaction(params);

        double finalAmount = amount;
        call.enqueue(new Callback<CrowdFundResp>() {
            @Override
            public void onResponse(Call<CrowdFundResp> call, Response<CrowdFundResp> response) {
                if (response.isSuccessful()) {
                    // Reports the amount divided by 100 as a double, so 1250 is logged as "12.5".
                    firebaseEventHelper.sendEventPurchase(String.valueOf(finalAmount / 100));
                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                    String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(CrowdFundThisDrinkActivity.this, message, Toast.LENGTH_LONG).show();
                }
                // Dismissed for both success and error responses; onFailure dismisses it
                // separately.
                progressHelper.dismiss();
            }

            @Override
            public void onFailure(Call<CrowdFundResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }
    private void multiPayTransaction() {
        progressHelper.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        AppUtils.hideSoftKeyword(CrowdFundThisDrinkActivity.this);
        if (!AppUtils.isInternetConnected(CrowdFundThisDrinkActivity.this)) {
            progressHelper.dismiss();
            AppDialog.showNetworkAlert(CrowdFundThisDrinkActivity.this);
            return;
        }
        TinyDB tinyDB = new TinyDB(getApplicationContext());
        LoginResponse.UserData userData = tinyDB.getUser(getApplicationContext());
        double remainingPrice = 0.0;
        double tipPrice = 0.0;
        double amount = 0.0;

        // drink_price is SquareAmount minus 25 and the tip is SquareTip, each truncated to int
        // when put below; with SquareAmount "1250" and SquareTip "100" this sends amount 1250,
        // drink_price 1225 and tip_amount 100.
        remainingPrice = Double.parseDouble(crowdData.getSquareAmount()) - 25.0;
        tipPrice = Double.parseDouble(crowdData.getSquareTip());
        amount = Double.parseDouble(crowdData.getSquareAmount());
        params.put("venue_fbId", crowdData.getVenueFbId());
        params.put("user_id", userData.getId());
        params.put("card_id", nonce);
        params.put("crowd_id", crowdData.getCrowdId());
        params.put("user_type", "");
        params.put("note", "GYDO: Crowdfund a drink");
        params.put("quantity", "1");
        params.put("amount", (int) amount);
        params.put("tip_amount", (int) tipPrice);
        params.put("drink_price", (int) remainingPrice);
        params.put("item_name", crowdData.getDrinkName());
        params.put("gydo_amount", AppUtils.isNotEmpty(crowdData.getGydoAmount()) ? Integer.parseInt(crowdData.getGydoAmount()) : 0);
        try {
            // Each selected drink object is turned into a map through Gson so the list serializes
            // with the request; a parse failure leaves selected_Drink out but the request is still
            // sent.
            JSONArray selectedDrinks = new JSONArray(crowdData.getSelectedDrink());
            ArrayList<HashMap<String, String>> drink = new ArrayList<>();
            for (int i = 0; i < selectedDrinks.length(); i++) {
                HashMap<String, String> map = new Gson().fromJson(selectedDrinks.getJSONObject(i).toString(), HashMap.class);
                drink.add(map);
            }
            params.put("selected_Drink", drink);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tax string is sent unchanged, and only when it parses above zero, so an empty value
        // or "0" omits the key.
        double tax_percentage = AppUtils.isNotEmpty(crowdData.getSalesTax()) ? Double.parseDouble(crowdData.getSalesTax()) : 0;
        if (tax_percentage > 0) {
            params.put("tax_percentage", crowdData.getSalesTax());
        }
        Call<CrowdFundResp> call = RetrofitClient.getInstance().getApi().multiPayTransaction(params);
        double finalAmount = amount;
        call.enqueue(new Callback<CrowdFundResp>() {
            @Override
            public void onResponse(Call<CrowdFundResp> call, Response<CrowdFundResp> response) {
                if (response.isSuccessful()) {
                    // Unlike the other endpoint, the divided amount is cast to int before logging,
                    // so 1250 is reported as "12".
                    firebaseEventHelper.sendEventPurchase(String.valueOf((int) (finalAmount / 100)));
                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                    String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(CrowdFundThisDrinkActivity.this, message, Toast.LENGTH_LONG).show();
                }
                // Dismissed for both success and error responses; onFailure dismisses it
                // separately.
                progressHelper.dismiss();
            }
            @Override
            public void onFailure(Call<CrowdFundResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }
}
