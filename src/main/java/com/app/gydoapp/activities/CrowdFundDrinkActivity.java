/*
 * Lets the user choose a crowdfund amount, gets the total due from the server, uploads any
 * attached images and then confirms the crowdfund. A preset tile or a typed custom amount sets
 * SELECTED_PRICE and calls calculateCustomAmount, which stores the server total in TOTAL_AMOUNT
 * and shows the confirm button. Confirm uploads the files in filepaths one at a time, collecting
 * the server's image names in IMAGE_NAMES, and the last upload success calls confirmDrink.
 * confirmDrink sends the user, reason, image names, a random token and amounts derived from
 * SELECTED_PRICE and TOTAL_AMOUNT. On success it opens the share screen and finishes with an OK
 * result.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityCrowdfundBinding;
import com.app.gydoapp.custom.CustomPriceFilter;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.CalculateAmountResp;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FileUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.security.SecureRandom;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrowdFundDrinkActivity extends AppBaseActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;
    private ActivityCrowdfundBinding binding;
    public String TYPE;
    public static String TYPE5 = "CrowdFund My Drink";
    /**
     * Price in dollars chosen by the user: 10, 25 or 100 from the tiles, -1 while the custom field
     * is open but not yet read, or the parsed custom value.
     */
    double SELECTED_PRICE;
    FileUtils fileUtils;
    /**
     * Index of the next file in filepaths to upload, which is also the number of uploads already
     * finished; it is not reset, so a second confirm continues from where the last one stopped.
     */
    int UPLOAD_COUNT = 0;
    private final String CURRENCY_SYMMBOL = "$";
    /**
     * Server-computed total as a two-decimal string; stays "0.00" until a calculateCustomAmount
     * reply arrives, and confirmDrink parses it.
     */
    String TOTAL_AMOUNT = "0.00";
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<String> filepaths;
    /**
     * Server-side names of uploaded images, in upload order, sent as the image list on confirm.
     */
    ArrayList<String> IMAGE_NAMES;
    String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crowdfund);

        init();
        initToolbar();
        filepaths = getIntent().getStringArrayListExtra("image_name");
        IMAGE_NAMES = new ArrayList<>();
        fileUtils = new FileUtils(this);
        reason = getIntent().getStringExtra("reason");
        TYPE = getIntent().getStringExtra("type");
        // Attaches the price filter to the custom amount field; the instance is not kept.
        new CustomPriceFilter(binding.etCustomAmount);

        binding.flDrinkIsOnMe.setOnClickListener(view -> {
            SELECTED_PRICE = 10;
            calculateCustomAmount();
            selectView(binding.ivDrinkIsOnMe, R.drawable.drinkonme_s);
        });

        binding.flRoundIsOnMe.setOnClickListener(view -> {
            SELECTED_PRICE = 25;
            calculateCustomAmount();
            selectView(binding.ivRoundIsOnMe, R.drawable.roundonme_s);
        });

        binding.flPartyIsOnMe.setOnClickListener(view -> {
            SELECTED_PRICE = 100;
            calculateCustomAmount();
            selectView(binding.ivPartyIsOnMe, R.drawable.partyonme_s);
        });

        binding.relCustomAmount.setOnClickListener(view -> {
            // -1 marks that no custom value has been read yet; it is below the 10 minimum, so
            // confirm shows the alert until a value is entered.
            SELECTED_PRICE = -1;
            selectView(binding.ivCustomAmount, R.drawable.customeronme_s);

            // Shown after selectView, which hides the field, so the custom option is the one case
            // where it stays visible.
            binding.etCustomAmount.setVisibility(View.VISIBLE);
            binding.etCustomAmount.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etCustomAmount, InputMethodManager.SHOW_IMPLICIT);
        });

        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);

        // A custom amount is read only when the keyboard closes; if the field is still visible and
        // not empty its text becomes SELECTED_PRICE and a new total is requested.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (!isOpen) {
                if (binding.etCustomAmount.getVisibility() == View.VISIBLE
                        && binding.etCustomAmount.getText().toString().length() > 0) {
                    SELECTED_PRICE = Double.parseDouble(binding.etCustomAmount.getText().toString());
                    calculateCustomAmount();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        Debug.e("EventBus", "onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Logs the request and result codes of a returning activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("CrowdFundPayment", requestCode + ":" + resultCode);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) {
            onBackPressed();
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.crowdfund_my_drink));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    /**
     * Posts the string "UserHomeFragment" on the default EventBus, resets all four tiles to their
     * plain image, shows the custom tile, hides the custom field and then gives the tapped tile
     * its selected image.
     */
    private void selectView(ImageView imageView, int resImage) {
        EventBus.getDefault().post("UserHomeFragment");

        binding.ivDrinkIsOnMe.setImageResource(R.drawable.drinkonme);
        binding.ivRoundIsOnMe.setImageResource(R.drawable.roundonme);
        binding.ivPartyIsOnMe.setImageResource(R.drawable.partyonme);
        binding.ivCustomAmount.setImageResource(R.drawable.customeronme);

        binding.ivCustomAmount.setVisibility(View.VISIBLE);
        binding.etCustomAmount.setVisibility(View.GONE);
        imageView.setImageResource(resImage);
    }

    /**
     * Asks the server for the total amount due for the selected price.
     */
    private void calculateCustomAmount() {
        AppUtils.hideSoftKeyword(this);
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The price goes as a two-decimal string, so a 25 tile sends "25.00" and a custom 12.5
        // sends "12.50".
        map.put("amount", df.format(SELECTED_PRICE));

        RetrofitClient
                .getInstance()
                .getApi()
                .calculateCustomAmount(map)
                .enqueue(new Callback<CalculateAmountResp>() {
                    @Override
                    public void onResponse(Call<CalculateAmountResp> call, Response<CalculateAmountResp> response) {
                        if (response.isSuccessful()) {
                            // The total and the confirm button appear only after a successful
                            // reply, so confirm cannot be pressed before TOTAL_AMOUNT holds a
                            // server value.
                            binding.tvTotalAmountDue.setVisibility(View.VISIBLE);
                            double S_AMT = Double.parseDouble(response.body().getTotal_amount());
                            TOTAL_AMOUNT = "" + df.format(S_AMT);
                            binding.tvTotalAmountDue.setText("Total Amount Due: $" + TOTAL_AMOUNT);
                            binding.btnConfirm.setVisibility(View.VISIBLE);
                        } else {
                            String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                            Toast.makeText(CrowdFundDrinkActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CalculateAmountResp> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Uploads the selected images first, or confirms the drink directly when there are none.
     */
    View.OnClickListener onClickListenerConfirm = view -> {
        if (SELECTED_PRICE < 10) {
            AppDialog.showAlertDialog(this, "Gydo", "Gift amount should be more than $10", new AppListner.DialogCallback() {
                @Override
                public void onClickPositiveButton() {
                }

                @Override
                public void onClickNegativeButton() {
                }
            });
            return;
        }

        // filepaths comes from the intent extra and is read without a null check. Once every image
        // is uploaded (a retry after a failed confirm), only the confirm is sent again.
        if (filepaths.size() > UPLOAD_COUNT) {
            // Content URIs are turned into a file path by FileUtils; any other string is used as a
            // file path directly.
            Uri mImageUri = Uri.parse(filepaths.get(UPLOAD_COUNT));
            if (mImageUri.toString().contains("content:/")) {
                File file = new File(fileUtils.getPath(mImageUri));
                uploadImage(file);
            } else {
                File file = new File(mImageUri.toString());
                uploadImage(file);
            }
        } else {
            confirmDrink();
        }
    };

    /***
     * To upload the multiple image to server through API
     * @param mImageFile which contain the image file
     */
    private void uploadImage(File mImageFile) {
        // The progress indicator stays up across the whole chain of uploads; it is dismissed on an
        // upload error or failure, or when the confirm request answers.
        progressHelper.show();
        if (mImageFile != null) {
            // A plain-text part holding "image/jpg" is sent as the second argument next to the
            // image part.
            RequestBody requestFile1 =
                    RequestBody.create(MediaType.parse("text/plain"), "image/jpg");
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), mImageFile);
            MultipartBody.Part mImageProfile = MultipartBody.Part.createFormData("image", mImageFile.getName(), requestFile);
            Call<ResponseBody> call = RetrofitClient
                    .getInstance()
                    .getApi()
                    .uploadImage(mImageProfile, requestFile1);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Debug.e("ImageUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            String data = response.body().string();
                            JSONObject jsonObject = new JSONObject(data);
                            // The stored name is read from the image_name field inside the
                            // response's "message" object.
                            String message = jsonObject.getJSONObject("message").optString("image_name");
                            IMAGE_NAMES.add(message);
                            // Counting only after the name is stored keeps UPLOAD_COUNT equal to
                            // IMAGE_NAMES.size(); with 3 files, the third success makes it 3 and
                            // calls confirmDrink instead of another upload.
                            UPLOAD_COUNT++;
                            if (filepaths.size() == UPLOAD_COUNT) {
                                confirmDrink();
                            } else {
                                // Starts the next upload from this callback, so files are sent one
                                // after another rather than in parallel.
                                Uri mImageUri = Uri.parse(filepaths.get(UPLOAD_COUNT));
                                if (mImageUri.toString().contains("content:/")) {
                                    File file = new File(fileUtils.getPath(mImageUri));
                                    uploadImage(file);
                                } else {
                                    File file = new File(mImageUri.toString());
                                    uploadImage(file);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                        Toast.makeText(CrowdFundDrinkActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        Debug.e("ImageUpload", "fail");
                        progressHelper.dismiss();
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
    }

    /**
     * hit api for the confirm  money on free drink.
     */
    private void confirmDrink() {
        HashMap<String, Object> map = new HashMap<>();
        //hide soft keyboard if it's visible on the screen
        AppUtils.hideSoftKeyword(this);
        //check internet connectivity
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }
        // The user id is read from a fresh TinyDB for the application context.
        map.put("user_id", new TinyDB(getApplicationContext()).getUser(getApplicationContext()).getId());
        // The reason text is escaped with Java string escaping before it is sent.
        map.put("reason", StringEscapeUtils.escapeJava(reason));
        map.put("image", IMAGE_NAMES);
        ArrayList<String> idArray = new ArrayList<>();
        // Always sent as an empty list.
        map.put("friend_id", idArray);
        // Six characters, each picked at random from the 62 letters and digits in
        // ALLOWED_CHARACTERS.
        String random = getRandomString(6);
        map.put("tkn_id", random);
        // send gydo amount and square $amount
        //gydo amount is 10% of the selected price, in cents
        int tippings = (int) ((SELECTED_PRICE * .10) * 100);
        // Both values come from the same server total, and drink_amount is sent back as a
        // two-decimal string.
        double drink_amount = Double.parseDouble(TOTAL_AMOUNT);
        double calculate_amount = Double.parseDouble(TOTAL_AMOUNT);
        // The server total is converted to cents, for example 27.50 becomes 2750; it is rounded
        // to the nearest cent so floating-point error cannot lose one cent.
        double square_amount = (calculate_amount) * 100;

        map.put("is_stripe_transaction", true);
        map.put("gydo_amount", tippings);
        // Sent as true with a tip of 0; neither depends on the chosen amount.
        map.put("square_amount", (int) Math.round(square_amount));
        map.put("drink_amount", df.format(drink_amount));
        map.put("square_tip", 0);
        progressHelper.show();
        RetrofitClient
                .getInstance()
                .getApi()
                .confirmDrink(map)
                .enqueue(new Callback<CrowdFundResp>() {
                    @Override
                    public void onResponse(Call<CrowdFundResp> call, Response<CrowdFundResp> response) {
                        if (response.isSuccessful()) {
                            Intent intent = new Intent(CrowdFundDrinkActivity.this, CrowdFundShareActivity.class);
                            intent.putExtra("type", TYPE);
                            intent.putExtra("CrowdFundResp", response.body());
                            startActivity(intent);
                            // The share screen is started first, and then this screen closes with
                            // an OK result.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                            Toast.makeText(CrowdFundDrinkActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                        progressHelper.dismiss();
                    }

                    @Override
                    public void onFailure(Call<CrowdFundResp> call, Throwable t) {
                        t.printStackTrace();
                        progressHelper.dismiss();
                    }
                });
    }

    private static final String ALLOWED_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * @param sizeOfRandomString This is the size of the random string. in our case it is 6 char
     * @return random.
     */

    private static String getRandomString(final int sizeOfRandomString) {
        // Builds the string by drawing sizeOfRandomString indices from a SecureRandom into
        // ALLOWED_CHARACTERS; a size of 0 gives an empty string.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        for (int i = 0; i < sizeOfRandomString; ++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));

        return sb.toString();
    }

}
