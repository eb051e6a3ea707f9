/*
 * Shows one payment card passed in the launching intent and lists the user's purchase activity
 * below it. onCreate reads the card from the "cardInfo" extra and the stored user, starts the
 * activity request, fills the card views, and wires the RecyclerView adapter that the request's
 * callback later fills. Tapping the card area launches an external app by package name. Unless the
 * user has opted out in TinyDB, a confirm dialog is shown first. The add-to-wallet button runs
 * Stripe push provisioning: an ephemeral key is fetched for the card, then the provisioning
 * activity is started and its result comes back through onActivityResult.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityMyCardBinding;
import com.app.gydoapp.adapter.PurchaseActivityAdapter;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.CardDetailsResp;
import com.app.gydoapp.model.EphemeralKeyProvider1;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseActivityInfo;
import com.app.gydoapp.model.PurchaseActivityResp;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.Debug;
import com.stripe.android.pushProvisioning.EphemeralKeyUpdateListener;
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCardActivity extends AppBaseActivity {
    ActivityMyCardBinding binding;
    /**
     * Card passed as a Serializable extra; null when the extra is absent, which hides the wallet
     * button and leaves the card views unfilled.
     */
    CardDetailsResp cardDetailsResp;
    private DecimalFormat decimalFormat;
    TinyDB tinyDB;

    List<PurchaseActivityInfo> listActivityData;
    List<PurchaseActivityInfo> listVenueCredit;
    private PurchaseActivityAdapter adapter;
    LoginResponse.UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_card);
        cardDetailsResp = (CardDetailsResp) getIntent().getSerializableExtra("cardInfo");
        tinyDB = new TinyDB(this);
        // userData must be loaded before getActivity below, because the request reads its id.
        userData = tinyDB.getUser(this);
        binding.ivBack.setOnClickListener(v -> finish());
        // Formats cent-derived amounts with exactly two decimals, e.g. 1234.5 becomes "1234.50".
        decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setMaximumFractionDigits(2);
        // The request is asynchronous; its callback runs later on the main thread, after the
        // adapter below has been assigned, so it can add rows.
        getActivity();

        if (cardDetailsResp != null) {
            setCardInfo();
        } else {
            // Without card data there is nothing to provision, so the button that would call
            // addCardToGooglePay is hidden.
            binding.addToGooglePayButton.setVisibility(View.GONE);
        }
        adapter = new PurchaseActivityAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.rvPaymentActivity.setLayoutManager(linearLayoutManager);
        // Disabling nested scrolling lets the list scroll with its parent instead of on its own.
        binding.rvPaymentActivity.setNestedScrollingEnabled(false);
        binding.rvPaymentActivity.setAdapter(adapter);

        binding.llMyCard.setOnClickListener(v -> {
            // The preference defaults to true, so the confirm dialog keeps showing until the user
            // ticks its checkbox and presses OK.
            if (tinyDB.getBoolean(TinyDB.KEY_IS_OPEN_GOOGLE_PAY_ALERT, true)) {
                showGooglePayOpenAlert((MyCardActivity.this));
            } else {
                openGooglePayApp();
            }
        });

        binding.addToGooglePayButton.setOnClickListener(view -> {
            addCardToGooglePay(cardDetailsResp);
        });
    }

    private void setCardInfo() {
        // Only the last four digits are shown on the card.
        StringBuilder cardNumber = new StringBuilder(cardDetailsResp.getCardDetail().getLast4());
        binding.tvCardNmber.setText(cardNumber);
        // The month is zero-padded and the year cut to its last two characters, e.g. month "3" and
        // a four-digit year ending in 27 give "03/27". exp_month must parse as an integer and
        // exp_year must have at least two characters.
        binding.tvValidTo.setText(String.format("%02d", Integer.parseInt(cardDetailsResp.getCardDetail().getExp_month())) + "/" + cardDetailsResp.getCardDetail().getExp_year().substring(cardDetailsResp.getCardDetail().getExp_year().length() - 2));
        binding.tvCardHolderName.setText(cardDetailsResp.getData().getCard_name());
        // Both views get the CVC; only tvCVV1 is masked or unmasked by the switch below.
        binding.tvCVV.setText(cardDetailsResp.getCardDetail().getCvc());
        binding.tvCVV1.setText(cardDetailsResp.getCardDetail().getCvc());
        // created_at is in seconds, so it is multiplied by 1000 for Calendar's milliseconds; the
        // "valid from" text is that creation month as MM/yy.
        Long timestamp = Long.parseLong(cardDetailsResp.getData().getCreated_at());
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp * 1000);
        binding.tvValidFrom.setText(DateFormat.format("MM/yy", cal).toString());
        // Amounts arrive as strings in cents: used_amount "12345" shows as "$123.45".
        binding.tvPurchaseAMount.setText("$" + decimalFormat.format((Double.parseDouble(cardDetailsResp.getData().getUsed_amount())) / 100));
        // Balance is credit limit minus used amount, still in cents: limit "50000" and used
        // "12345" give 37655, shown as "$376.55".
        double balance = Double.parseDouble(cardDetailsResp.getData().getCredit_limit()) - Double.parseDouble(cardDetailsResp.getData().getUsed_amount());
        binding.tvBalance.setText("$" + decimalFormat.format((balance) / 100));
        // Unchecked masks the CVV with password dots and labels the toggle "Show". Checked shows
        // it plainly and labels it "Hide". Both cases also move the label's gravity within its
        // FrameLayout.
        binding.switchCVV.setOnCheckedChangeListener((view, isChecked) -> {
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) binding.tvSwitchCVV.getLayoutParams();
            if (!isChecked) {
                binding.tvCVV1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.tvSwitchCVV.setText("Show");
                param.gravity = 0x15;
            } else {
                binding.tvCVV1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.tvSwitchCVV.setText("Hide");
                param.gravity = 0x13;
            }
            // The layout params must be set back for the gravity change to take effect.
            binding.tvSwitchCVV.setLayoutParams(param);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    // get all activity details
    public void getActivity() {
        // The progress indicator is dismissed in both callbacks, so every outcome clears it.
        progressHelper.show();
        HashMap<String, String> hm = new HashMap<>();
        hm.put("user_id", userData.getId());
        RetrofitClient.getInstance().getApi().getCardAllDetail(hm).enqueue(new Callback<PurchaseActivityResp>() {
            @Override
            public void onResponse(Call<PurchaseActivityResp> call, Response<PurchaseActivityResp> response) {
                progressHelper.dismiss();
                // A non-2xx response or an empty body leaves the list as it was, with no message
                // shown.
                if (response.isSuccessful() && response.body() != null) {
                    listActivityData = response.body().getData();
                    adapter.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PurchaseActivityResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }


    /**
     * The key provider is built for the card's id. Once a key arrives, the Stripe provisioning
     * screen is launched for a result under the shown display name. A key failure is only logged,
     * and the user sees nothing.
     */
    private void addCardToGooglePay(CardDetailsResp cardDetailsResp) {
        EphemeralKeyProvider1 ephemeralKeyProvider = new EphemeralKeyProvider1(cardDetailsResp.getData().getCard_id());
        ephemeralKeyProvider.createEphemeralKey("2020-08-27", new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(final String cardId) {
                new PushProvisioningActivityStarter(MyCardActivity.this, new PushProvisioningActivityStarter.Args(
                        "GYDO ~ Friend Card",
                        ephemeralKeyProvider,
                        true)).startForResult();
            }

            @Override
            public void onKeyUpdateFailure(int i, String error) {
                Debug.e("onKeyUpdateFailure", "onKeyUpdateFailure=" + error + " i=" + i);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8000 is handled here. RESULT_OK logs the parsed result. Result code
        // 500 reads the error from the intent and shows its code and message in an alert. Other
        // result codes are ignored.
        if (requestCode == 8000) {
            if (resultCode == Activity.RESULT_OK) {
                final PushProvisioningActivityStarter.Result result = PushProvisioningActivityStarter.Result.fromIntent(data);
                Debug.e("AddGooglePay1", "success=" + result);
            } else if (resultCode == 500) {
                // Operation failed or was incomplete, check error code from
                // PushProvisioningActivityStarter.Error for details
                final PushProvisioningActivityStarter.Error error = PushProvisioningActivityStarter.Error.fromIntent(data);
                Debug.e("AddGooglePay", "error=" + error);
                Debug.e("AddGooglePay", "error=" + error.code + "," + error.message);
                AppDialog.showAlertDialog(this, "Error","Error Code=" + error.code + "\n" + error.message, null);
            }
        }
    }


    /**
     * The dialog is full-screen and not cancelable, so only OK or Cancel closes it. OK with the
     * checkbox ticked stores false under the alert key, so later taps go straight to
     * openGooglePayApp. Cancel stores nothing and opens nothing.
     */
    public void showGooglePayOpenAlert(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.view_alert_open_googlepay);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.black_transparent)));
        dialog.setCancelable(false);

        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        CheckBox chkAlertStatus = dialog.findViewById(com.hbb20.R.id.checkbox);

        btnOk.setOnClickListener(view -> {
            if (chkAlertStatus.isChecked()) {
                tinyDB.putBoolean(TinyDB.KEY_IS_OPEN_GOOGLE_PAY_ALERT, false);
            }
            dialog.dismiss();
            openGooglePayApp();
        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Starts the launcher activity of the one package set on the intent. If no such activity
     * exists, ActivityNotFoundException sends the user to the store listing instead. Request code
     * 1500 is not handled in onActivityResult.
     */
    public void openGooglePayApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage("com.google.android.apps.nbu.paisa.user");
        try {
            startActivityForResult(intent, 1500);
        } catch (ActivityNotFoundException ex) {
            downloadIt();
        }
    }

    /**
     * Opens the store page for the same package through a market: URI; when no app handles that
     * URI, the exception is swallowed and nothing happens.
     */
    private void downloadIt() {
        Uri uri = Uri.parse("market://details?id=com.google.android.apps.nbu.paisa.user");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }
}
