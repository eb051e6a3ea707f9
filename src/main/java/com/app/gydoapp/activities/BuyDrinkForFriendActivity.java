/*
 * Lets the signed-in user pay for a drink for a friend or guest passed in the starting Intent,
 * with an optional message and up to three photos. On start it asks the server to turn the base
 * price into a total due, and a Google Pay click proceeds only once that total is above zero. The
 * Google Pay token is exchanged for a nonce through the Square SDK. The chosen images are then
 * uploaded one at a time and their returned names are collected, after which the card charge call
 * and the drink record call run in sequence. A saved drink plays confetti and, three seconds
 * later, opens DrinkShareActivity and closes this screen, while the Zapper and SnapScan buttons
 * instead open an external payment link and leave the payment context in static AppConstatns
 * fields.
 */
package com.app.gydoapp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityBuyDrinkForFriendBinding;
import com.app.gydoapp.Other.ApiClient;
import com.app.gydoapp.model.BuyDrinkResp;
import com.app.gydoapp.model.CalculateAmountResp;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.NotificationOnOff.DrinkPayNotificationInfo;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FileUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.makeramen.roundedimageview.RoundedImageView;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.emitters.StreamEmitter;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sqip.GooglePay;
import sqip.GooglePayNonceResult;

/**
 * Acts as its own ImagePickerCallback, so both the camera and the gallery picker deliver their
 * results to onImagesChosen.
 */
public class BuyDrinkForFriendActivity extends AppBaseActivity implements ImagePickerCallback {
    ActivityBuyDrinkForFriendBinding binding;
    LoginResponse.UserData userData, friendsInfo;
    Venue_data.VenueData crowdData;
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;
    private final String CURRENCY_SYMMBOL = "$";
    EmojIconActions emojIcon;
    /**
     * Each flag makes its analytics event fire at most once per activity instance: one on the
     * first message keystroke, the other on the first non-empty image pick.
     */
    boolean isEventImageSent = false, isEventMessageSent = false;
    /**
     * Request code given to AutoResolveHelper; onActivityResult matches it to recognise the Google
     * Pay result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 1;
    private PaymentsClient paymentsClient;
    /**
     * Base drink price from the starting Intent, 0.0 when absent. It feeds the total request, both
     * minor-unit amounts and the purchase event.
     */
    double price;
    /**
     * Payment nonce from the Square SDK, set in createNonce and sent as card_id by
     * squareStripeTransaction.
     */
    String nonce;
    /**
     * Server-computed total as a two-decimal string. It stays "0.00" until calculateCustomAmount
     * succeeds, and while it is zero the Google Pay click does not start a payment.
     */
    String TOTAL_AMOUNT = "0.00";
    /**
     * Optional id from the Intent. When it is non-empty, a successful purchase also marks that
     * notification as paid.
     */
    String notification_id;
    DrinkPayNotificationInfo drinkPayNotificationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so that onActivityResult can reinitialize a camera
        // picker if the activity was recreated while the camera was open.
        if (savedInstanceState != null)
            pickerPath = savedInstanceState.getString("picker_path");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_drink_for_friend);
        permissionHelper = new PermissionHelper(this);
        fileUtils = new FileUtils(this);
        // The payment steps later read friendsInfo for ids, type and name, so a purchase depends
        // on this extra.
        if (getIntent().getSerializableExtra("friendInfo") != null) {
            friendsInfo = (LoginResponse.UserData) getIntent().getSerializableExtra("friendInfo");
            binding.tvUsername.setText(getString(R.string.you_are_about_to_buy_drink, friendsInfo.getName()));
            binding.etMessage.setHint("Express yourself. Leave "+ friendsInfo.getName() + " a message");
            try {
                // Prefers a full image URL and falls back to building one from the image name.
                // While loading and on error, the default user icon is shown.
                Glide.with(this)
                        .load(AppUtils.isNotEmpty(friendsInfo.getImage_url()) ? friendsInfo.getImage_url() : AppUtils.getUserImage(friendsInfo.getImage()))
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.ic_user)
                        .placeholder(R.drawable.ic_user)
                        .into(binding.ivUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        price = getIntent().getDoubleExtra("price", 0.0);
        notification_id = getIntent().getStringExtra("notification_id");

        // Only a positive price triggers the total request; otherwise TOTAL_AMOUNT keeps "0.00".
        if (price > 0)
            calculateCustomAmount(price);

        if (tinyDB.isLogin(BuyDrinkForFriendActivity.this)) {
            userData = tinyDB.getUser(BuyDrinkForFriendActivity.this);
            if (userData != null) {
                String userpicpath = AppUtils.isNotEmpty(userData.getImage()) ? AppUtils.getUserImage(userData.getImage()) : "";
                if (AppUtils.isEmpty(userpicpath) && AppUtils.isNotEmpty(userData.getImage_url())) {
                    userpicpath = userData.getImage_url();
                }
            }
        }
        // The adapter holds the local paths or content URIs of the chosen images, shown in a
        // horizontal row.
        imageAdapter = new ImageAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(imageAdapter);

        binding.etMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        binding.etMessage.setUseSystemDefault(false);
        // Toggles an emoji keyboard for etMessage from ivEmoji; the same drawable serves both icon
        // states.
        emojIcon = new EmojIconActions(this, binding.getRoot(), binding.etMessage, binding.ivEmoji);
        emojIcon.setIconsIds(R.drawable.smile_emoji, R.drawable.smile_emoji);
        emojIcon.ShowEmojIcon();
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires once, on the first change to the message, however many edits follow.
                if (!isEventMessageSent) {
                    isEventMessageSent = true;
                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_reason_added);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.cancelDrink.setOnClickListener(view -> {
            finish();
        });

        // The Wallet environment comes from ApiClient.PAYMENT_ENVIRONMENT, so that constant
        // decides between test and production payments.
        paymentsClient = Wallet.getPaymentsClient(this,
                new Wallet.WalletOptions.Builder().setEnvironment(ApiClient.PAYMENT_ENVIRONMENT).build());

        // The button is enabled when the readiness task completes successfully. It is disabled
        // again during a payment and re-enabled in onActivityResult.
        Task<Boolean> task = paymentsClient.isReadyToPay(GooglePay.createIsReadyToPayRequest());
        task.addOnCompleteListener(this, t -> {
            binding.btnGooglePay.setEnabled(t.isSuccessful());
        });
        binding.btnGooglePay.setOnClickListener(onClickListenerGooglePay);
        binding.btnZapper.setOnClickListener(onClickListenerZapperPay);
        binding.btnSnapScan.setOnClickListener(onClickListenerSnapScan);

        // Both storage and camera permissions must be granted before the chooser opens. Otherwise
        // they are requested with code 101 through PermissionHelper, and this click does not open
        // the chooser.
        binding.ivGallery.setOnClickListener(view -> {
            int writeExternalStoragePer = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int captureAudioOutputPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (writeExternalStoragePer == PackageManager.PERMISSION_GRANTED
                    && captureAudioOutputPermission == PackageManager.PERMISSION_GRANTED) {
                showImagePicker();
            } else {
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permission, 101);
            }
        });

        // Six quick-pick emoji labels. Each click appends the label's own text to the message, so
        // changing a label also changes what gets inserted.
        binding.tvEmoji1.setText("\uD83E\uDD2A");
        binding.tvEmoji2.setText("\uD83D\uDE02");
        binding.tvEmoji3.setText("\uD83D\uDE0D");
        binding.tvEmoji4.setText("\uD83D\uDE18");
        binding.tvEmoji5.setText("\uD83E\uDD29");
        binding.tvEmoji6.setText("\uD83D\uDE1D");

        binding.tvEmoji1.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji1.getText().toString());
        });

        binding.tvEmoji2.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji2.getText().toString());
        });

        binding.tvEmoji3.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji3.getText().toString());
        });

        binding.tvEmoji4.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji4.getText().toString());
        });
        binding.tvEmoji5.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji5.getText().toString());
        });

        binding.tvEmoji6.setOnClickListener(view -> {
            appendEmoji(binding.tvEmoji6.getText().toString());
        });
    }

    /**
     * Appends at the end of the text, not at the cursor position.
     */
    void appendEmoji(String emoji) {
        binding.etMessage.append(emoji);
    }


    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    private String pickerPath;

    /**
     * The choice is matched by its label text, so renaming an option also needs the matching
     * branch renamed.
     */
    private void showImagePicker() {
        final CharSequence[] options = {"Camera", "Photos", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Camera")) {
                dialog.dismiss();
                takePicture();
            } else if (options[item].equals("Photos")) {
                dialog.dismiss();
                pickImageMultiple();
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The capture returns through onActivityResult with Picker.PICK_IMAGE_CAMERA. The output path
     * returned here is kept in pickerPath and saved across recreation.
     */
    public void takePicture() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        pickerPath = cameraPicker.pickImage();
    }

    /**
     * Gallery selection allows several images; the limit of three is applied afterwards in
     * onImagesChosen.
     */
    public void pickImageMultiple() {
        imagePicker = new ImagePicker(this);
        imagePicker.allowMultiple();
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.pickImage();
    }

    /**
     * Adds newly chosen images to the adapter while keeping the total at three or fewer.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null && list.size() > 0) {
            // The upload event fires on the first non-empty pick, before the count checks, so a
            // pick that is then rejected still counts.
            if (!isEventImageSent) {
                isEventImageSent = true;
                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_image_uploaded);
            }

            // A single pick of more than three images is rejected outright and nothing is added.
            if (list.size() > 3) {
                Toast.makeText(this, "You can select up to 3 files only.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: with 1 image already shown, picking 3 gives a total of 4. The toast then
            // says up to 2, and nothing is added.
            int existingImages = imageAdapter.getData().size();
            int totalImages = list.size() + existingImages;
            int diff = 3 - existingImages;
            if (totalImages > 3) {
                Toast.makeText(this, "You can select up to " + diff + " files only.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each new path is inserted at index 0, so the newest pick leads and the order within
            // a pick is reversed. For example, existing [x] plus chosen [a, b] becomes [b, a, x].
            List<String> storyList = new ArrayList<>();
            storyList.addAll(imageAdapter.getData());
            for (int i = 0; i < list.size(); i++) {
                storyList.add(0, list.get(i).getOriginalPath());
            }

            if (storyList.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                imageAdapter.setNewData(storyList);
            }

            // Disables and dims the gallery button once three images are shown. The remove handler
            // in ImageAdapter repeats this check.
            binding.ivGallery.setEnabled(imageAdapter.getItemCount() < 3);
            binding.ivGallery.setAlpha(imageAdapter.getItemCount() < 3 ? 1 : .5f);

            setUploadStoryVisibility();
        }
    }

    ImageAdapter imageAdapter;

    /**
     * Picker errors are ignored and no message is shown.
     */
    @Override
    public void onError(String s) {

    }

    /**
     * Binds each path or URI string to a thumbnail with a remove button. Its data list is also the
     * upload queue that createNonce and uploadImage read by index.
     */
    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter() {
            super(R.layout.list_item_images);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String data) {
            RoundedImageView userImage = baseViewHolder.itemView.findViewById(R.id.imageView);
            ImageView cancel = baseViewHolder.itemView.findViewById(R.id.ivClose);

            // Both listener methods return false, which lets Glide apply the loaded image or the
            // failure to the view itself.
            Glide.with(mContext).load(data)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException v, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(userImage);

            // Removes the entry at the holder's current adapter position and refreshes the whole
            // list. It then re-runs the three-image check, so the gallery button becomes usable
            // again.
            cancel.setOnClickListener(view -> {
                getData().remove(baseViewHolder.getAdapterPosition());
                notifyDataSetChanged();
                binding.ivGallery.setEnabled(imageAdapter.getItemCount() < 3);
                binding.ivGallery.setAlpha(imageAdapter.getItemCount() < 3 ? 1 : .5f);
                setUploadStoryVisibility();

            });


        }
    }

    /**
     * Hides the strip when no images remain.
     */
    public void setUploadStoryVisibility() {
        binding.recyclerView.setVisibility(imageAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the camera output path under the key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Two-decimal pattern used for the amount sent to the server and the total read back; 5
     * becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Asks the server for the total due on a base amount and shows it. Without a connection it
     * shows the network alert, and TOTAL_AMOUNT keeps its previous value.
     */
    private void calculateCustomAmount(double amount) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        AppUtils.hideSoftKeyword(this);
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(BuyDrinkForFriendActivity.this);
            return;
        }
        objectHashMap.put("amount", df.format(amount));
        Call<CalculateAmountResp> call1 = RetrofitClient.getInstance().getApi().calculateCustomAmount(objectHashMap);
        call1.enqueue(new Callback<CalculateAmountResp>() {
            @Override
            public void onResponse(Call<CalculateAmountResp> call, retrofit2.Response<CalculateAmountResp> response) {
                if (response.isSuccessful()) {
                    // The returned total string is parsed and reformatted, so a reply of "5.5" is
                    // stored and shown as "5.50".
                    double a = Double.parseDouble(response.body().getTotal_amount());
                    TOTAL_AMOUNT = "" + df.format(a);
                    binding.tvTotalAmountDue.setText("Total Amount Due: " + CURRENCY_SYMMBOL + TOTAL_AMOUNT);
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(BuyDrinkForFriendActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CalculateAmountResp> call, Throwable t) {
                // A network failure is only logged. TOTAL_AMOUNT is unchanged, and the next Google
                // Pay click retries the request.
                t.printStackTrace();
            }
        });
    }


    /**
     * Handles three kinds of result, told apart by request code: the Google Pay sheet and the two
     * image pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Re-enabled whatever the result, since the click handler disabled it while the sheet
            // was open; a cancelled sheet therefore allows another try.
            binding.btnGooglePay.setEnabled(true);
            if (resultCode == RESULT_OK) {
                PaymentData pd = PaymentData.getFromIntent(data);
                // Only a result that carries a payment method token continues to the nonce step;
                // otherwise nothing further happens.
                if (pd != null && pd.getPaymentMethodToken() != null) {
                    String token = pd.getPaymentMethodToken().getToken();

                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_payment_complete);
                    createNonce(token);
                }
            }
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The picker field is null when the activity was recreated during picking. A new
                // picker is then built and attached to this callback before the data is submitted.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                // A recreated camera picker needs the saved output path to find the captured file.
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }

    }

    /**
     * Starts Google Pay for the server total. When there is no total yet, it shows a retry toast
     * and asks the server again instead of opening the sheet.
     */
    View.OnClickListener onClickListenerGooglePay = view -> {
        if (Double.parseDouble(TOTAL_AMOUNT) <= 0) {
            Toast.makeText(BuyDrinkForFriendActivity.this, "Please Try again", Toast.LENGTH_LONG).show();
            if (price > 0)
                calculateCustomAmount(price);
            return;
        }
        // Disabled so that repeated taps cannot open several payment sheets; onActivityResult
        // enables it again.
        binding.btnGooglePay.setEnabled(false);
        PaymentDataRequest request = GooglePay.createPaymentDataRequest(
                "YOUR_SQUARE_LOCATION_ID",
                TransactionInfo.newBuilder()
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setTotalPrice(TOTAL_AMOUNT)
                        .setCurrencyCode("USD")
                        .build()
        );
        // AutoResolveHelper shows the payment sheet and delivers its outcome to onActivityResult
        // under LOAD_PAYMENT_DATA_REQUEST_CODE.
        Task<PaymentData> futurePaymentData = paymentsClient.loadPaymentData(request);
        AutoResolveHelper.resolveTask(futurePaymentData, this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_payment_button_click);
    };

    /**
     * Exchanges the Google Pay token for a nonce, then starts the chain: it uploads the images if
     * there are any, otherwise it goes straight to the card charge.
     */
    public void createNonce(String googlePayToken) {
        sqip.Call<GooglePayNonceResult> call = GooglePay.requestGooglePayNonce(googlePayToken);
        call.enqueue(result -> {
            if (result.isSuccess()) {
                nonce = result.getSuccessValue().getNonce();
                // Each payment uploads the chosen images afresh, also after a refused one.
                UPLOAD_COUNT = 0;
                IMAGE_NAMES.clear();
                // The first upload takes index 0, since UPLOAD_COUNT was just reset; uploadImage
                // continues with the rest.
                if (imageAdapter != null && imageAdapter.getData().size() > 0) {
                    Uri imageUri = Uri.parse(imageAdapter.getData().get(UPLOAD_COUNT));
                    // Content URIs are resolved to a file path through FileUtils; any other string
                    // is used directly as a file path.
                    if (imageUri.toString().contains("content:/")) {
                        uploadImage(new File(fileUtils.getPath(imageUri)));
                    } else {
                        uploadImage(new File(imageUri.toString()));
                    }
                } else
                    squareStripeTransaction();

            } else if (result.isError()) {
                // On error no nonce is stored and no upload or charge starts; the SDK message is
                // shown to the user.
                Debug.e("Payment", result.toString());
                Debug.e("Payment", result.getErrorValue().getMessage());
                Toast.makeText(BuyDrinkForFriendActivity.this, result.getErrorValue().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Charges the nonce for the total due. Only after the server accepts the charge does
     * buyFriendStripeDrink record the drink; a rejected charge shows the server message and
     * records nothing.
     */
    private void squareStripeTransaction() {
        progressHelper.show();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        AppUtils.hideSoftKeyword(this);
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(BuyDrinkForFriendActivity.this);
            return;
        }

        // The user is read from storage again here rather than taken from the field set in
        // onCreate.
        LoginResponse.UserData userData = tinyDB.getUser(getApplicationContext());
        // The total due is sent in minor units, rounded to the nearest unit. For
        // example, a TOTAL_AMOUNT of "12.50" becomes 1250.0 and is then sent as 1250.
        double amount = Double.parseDouble(TOTAL_AMOUNT) * 100;
        // Derived from the base price, not the total: a price of 20.0 gives 20.0 * 0.1 * 100 =
        // 200. The int cast truncates rather than rounds.
        int gydoAmount = (int) (price * 0.1 * 100);

        objectHashMap.put("venue_fbId", "");
        objectHashMap.put("user_id", userData.getId());
        // isFriend decides the type, friend or guest_user; buyFriendStripeDrink sends the same
        // value.
        objectHashMap.put("user_type", friendsInfo.isFriend ? "friend" : "guest_user");
        objectHashMap.put("card_id", nonce);
        objectHashMap.put("amount", (int) Math.round(amount));
        objectHashMap.put("crowd_id", "");
        objectHashMap.put("venue_name", "");
        objectHashMap.put("gydo_amount", gydoAmount);
        objectHashMap.put("is_stripe_transaction", true);

        Call<CrowdFundResp> call = RetrofitClient.getInstance().getApi().squareStripeTransaction(objectHashMap);
        call.enqueue(new Callback<CrowdFundResp>() {
            @Override
            public void onResponse(Call<CrowdFundResp> call, Response<CrowdFundResp> response) {
                // Only a successful charge goes on to saving the drink. The progress dialog is
                // dismissed here in both cases.
                if (response.isSuccessful()) {

                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_dob_selection);
                    buyFriendStripeDrink(gydoAmount);
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(BuyDrinkForFriendActivity.this, msg, Toast.LENGTH_LONG).show();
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

    /**
     * Records the drink for the recipient after the charge. It sends the escaped message, the
     * uploaded image names and the chosen recipient id.
     */
    private void buyFriendStripeDrink(int gydoAmount) {
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(BuyDrinkForFriendActivity.this);
            return;
        }
        HashMap<String, Object> objectHashMap = new HashMap<>();
        AppUtils.hideSoftKeyword(this);
        // Picks the recipient id from up to four sources, and each later non-empty id overrides
        // the earlier ones. The untapped id therefore wins over the friend id, which wins over the
        // Twitter id, which wins over the Facebook id.
        String facebook_id = "";
        if (AppUtils.isNotEmpty(friendsInfo.getFacebook_id())) {
            facebook_id = friendsInfo.getFacebook_id();
        }
        if (AppUtils.isNotEmpty(friendsInfo.getTwitter_id())) {
            facebook_id = friendsInfo.getTwitter_id();
        }
        if (AppUtils.isNotEmpty(friendsInfo.getFriend_id())) {
            facebook_id = friendsInfo.getFriend_id();
        }
        if (AppUtils.isNotEmpty(friendsInfo.getUntapped_id())) {
            facebook_id = friendsInfo.getUntapped_id();
        }
        LoginResponse.UserData userData = tinyDB.getUser(this);
        // When none of the ids is set, a random number string from AppUtils is sent instead.
        objectHashMap.put("friend_id", AppUtils.isNotEmpty(facebook_id) ? facebook_id : AppUtils.getRandomNumberString());
        objectHashMap.put("type", friendsInfo.isFriend ? "friend" : "guest_user");
        objectHashMap.put("user_id", userData.getId());
        objectHashMap.put("drink_name", "Custom drink");
        // The base price is also converted to minor units, rounded: 19.99 * 100 evaluates to
        // 1998.999… in double arithmetic and is sent as 1999.
        objectHashMap.put("square_amount", (int) Math.round(price * 100));
        objectHashMap.put("square_tip", "0");
        objectHashMap.put("is_stripe_transaction", true);
        // total_amount carries the base price as a double, not the server total held in
        // TOTAL_AMOUNT.
        objectHashMap.put("total_amount", price);
        objectHashMap.put("description", StringEscapeUtils.escapeJava(binding.etMessage.getText().toString()));
        objectHashMap.put("description_type", "string");
        // Holds the names collected by uploadImage, in upload order; the list is empty when no
        // images were chosen.
        objectHashMap.put("image", IMAGE_NAMES);
        objectHashMap.put("user_name", userData.getUsername());
        // Only guest recipients get a guest_name field.
        if (!friendsInfo.isFriend)
            objectHashMap.put("guest_name", friendsInfo.getName());
        Call<BuyDrinkResp> call = RetrofitClient.getInstance().getApi().buyFriendStripeDrink(objectHashMap);
        call.enqueue(new Callback<BuyDrinkResp>() {
            @Override
            public void onResponse(Call<BuyDrinkResp> call, Response<BuyDrinkResp> response) {
                // The purchase event is sent on every server response, successful or not, with the
                // base price.
                firebaseEventHelper.sendEventPurchase(String.valueOf(price));
                if (response.isSuccessful()) {
                    // Built for DrinkShareActivity from the local total plus the drink number and
                    // share URL in the reply.
                    PurchaseInfo purchaseInfo = new PurchaseInfo();
                    purchaseInfo.setTotal_amount(TOTAL_AMOUNT);
                    purchaseInfo.setDrink_name("Custom Drink");
                    purchaseInfo.setDrink_code(response.body().getDrink_number());
                    purchaseInfo.setIs_redeem("1");
                    purchaseInfo.setDrinkimage_url("");
                    purchaseInfo.setShare_url(response.body().getUrl());
                    // Posts a badge-refresh event on the default EventBus for any subscriber.
                    refreshHomeBadge();
                    if (AppUtils.isNotEmpty(notification_id))
                        updatePushDetail1();
                    // Confetti runs while the Handler waits 3000 ms. The Runnable then stops the
                    // emission gracefully, opens DrinkShareActivity with the reply, the purchase
                    // info and the friend, and finishes this activity.
                    displayParticals();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewKonfetti.stopGracefully();
                            Intent intent = new Intent(BuyDrinkForFriendActivity.this, DrinkShareActivity.class);
                            intent.putExtra("BuyDrinkResp", (Serializable) response.body());
                            intent.putExtra("PurchaseInfo", purchaseInfo);
                            intent.putExtra("FriendInfo", friendsInfo);
                            startActivity(intent);
                            finish();
                        }
                    }, 3000);

                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(BuyDrinkForFriendActivity.this, "Please Try again", Toast.LENGTH_LONG).show();
                }
                progressHelper.dismiss();
            }

            @Override
            public void onFailure(Call<BuyDrinkResp> call, Throwable t) {
                t.printStackTrace();
                // A failure here comes after the charge succeeded, so the user is told to contact
                // support rather than to pay again.
                Toast.makeText(BuyDrinkForFriendActivity.this, "Your payment went through but the drink could not be saved. Please contact support.", Toast.LENGTH_LONG).show();
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Marks the originating notification as paid with is_paid = 1. A failure shows a toast or is
     * logged, and it does not affect the purchase flow.
     */
    private void updatePushDetail1() {
        if (!AppUtils.isInternetConnected(this)) {
            AppDialog.showNetworkAlert(this);
            return;
        }
        HashMap<String, Object> objectHashMap = new HashMap<>();
        LoginResponse.UserData userData = tinyDB.getUser(this);
        objectHashMap.put("notification_id", notification_id);
        objectHashMap.put("is_paid", 1);
        AppUtils.hideSoftKeyword(this);
        Call<ErrorData> call1 = RetrofitClient.getInstance().getApi().updatepushDetail(objectHashMap);
        call1.enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                if (response.isSuccessful()) {

                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(BuyDrinkForFriendActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends an ErrorData flagged successful, with the message RefreshDrinksBadge.
     */
    private void refreshHomeBadge() {
        ErrorData errorData = new ErrorData();
        errorData.setSuccess(true);
        errorData.setMessage("RefreshDrinksBadge");
        EventBus.getDefault().post(errorData);
    }

    /**
     * Uploads one image. On success it either uploads the next adapter entry or, once all are
     * done, starts the charge, so images go up strictly one at a time in adapter order.
     */
    private void uploadImage(File file) {
        progressHelper.show();
        if (file != null) {
            // The file is sent as a multipart part named image, with an image/jpg media type.
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileReqBody);
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().uploadImage(part, type);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    Debug.e("ImageUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            // The reply is read as JSON, and the name under message.image_name is
                            // collected. A read or parse failure is only logged, and no charge
                            // follows.
                            String s = response.body().string();
                            JSONObject obj = new JSONObject(s);
                            IMAGE_NAMES.add(obj.getJSONObject("message").optString("image_name"));
                            UPLOAD_COUNT++;
                            // Example with two images: the first success makes the count 1 and
                            // uploads index 1. The second makes it 2, which equals the size, and
                            // starts the charge.
                            if (imageAdapter.getData().size() == UPLOAD_COUNT)
                                squareStripeTransaction();
                            else {
                                Uri imageUri = Uri.parse(imageAdapter.getData().get(UPLOAD_COUNT));
                                if (imageUri.toString().contains("content:/")) {
                                    uploadImage(new File(fileUtils.getPath(imageUri)));
                                } else {
                                    uploadImage(new File(imageUri.toString()));
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A rejected upload ends the chain: the dialog is dismissed and no charge
                        // is made, although the nonce is already set.
                        Debug.e("ImageUpload", "Success");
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
     * Streams confetti from just above the screen, reaching 50 px past each side, with each
     * particle living two seconds. Emission continues until stopGracefully is called in the
     * purchase Handler.
     */
    private void displayParticals() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        binding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.CYAN)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, width + 50f, -50f, -50f)
                .streamFor(300, StreamEmitter.INDEFINITE);

        // The listener only logs when the particle system ends.
        binding.viewKonfetti.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemEnded(@NotNull KonfettiView konfettiView, @NotNull ParticleSystem particleSystem, int i) {
                Log.e(TAG, "onParticleSystemEnded");
            }

            @Override
            public void onParticleSystemStarted(@NotNull KonfettiView konfettiView, @NotNull ParticleSystem particleSystem, int i) {

            }
        });
    }


    /**
     * Builds a Zapper QR payload from the crowd data when it is present, otherwise from the
     * notification info. It then opens the Zapper pay URL carrying that payload in an external
     * app.
     */
    View.OnClickListener onClickListenerZapperPay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // r falls in 0..29 and r1 in 30..59; both go into the payload, joined by a colon.
            int r = new Random().nextInt(30);
            int r1 = new Random().nextInt(30) + 30;
            String qrString = null;
            if (crowdData != null) {
                qrString = "http://2.zap.pe?t=6&i=" + crowdData.getZapperMerchantid() + ":" + crowdData.getZapperSiteid() + ":7[34|" + crowdData.getTotalAmount() + "|11,33|GYDO|" + r + ":" + r1 + "[39|" + crowdData.getZapperCurrency() + ",38|GYDO";
            } else {
                qrString = "http://2.zap.pe?t=6&i=" + drinkPayNotificationInfo.getZapper_merchantId() + ":" + drinkPayNotificationInfo.getZapper_siteId() + ":7[34|" + drinkPayNotificationInfo.getDrink_info().getTotal_amount() + "|11,33|GYDO|" + r + ":" + r1 + "[39|" + drinkPayNotificationInfo.getZapper_currency() + ",38|GYDO";
            }

            try {
                // The payload is URL-encoded as UTF-8 before it goes into the qr parameter.
                String zapperUrl = "https://www.zapper.com/payWithZapper?qr=" + URLEncoder.encode(qrString, "UTF-8") + "&appName=GYDO&successCallbackURL=gydo://success/GYDO887&failureCallbackURL=https://drinkapp.example";
                Debug.e("Zapper QR=", qrString);
                Debug.e("Zapper url=", zapperUrl);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(zapperUrl));
                startActivity(i);
                // After launching, the payment context is stored in static AppConstatns fields,
                // which outlive this activity. The notification case stores the info with its
                // amount and tip; the crowd case sets the Zapper and crowd-fund flags.
                if (drinkPayNotificationInfo != null) {
                    DrinkPayNotificationInfo info = drinkPayNotificationInfo;

                    // Amount and tip arrive as strings. A malformed number throws and is caught
                    // below, after the external app has already been opened.
                    double tip_amount = Double.parseDouble(info.getDrink_info().getSquare_tip());
                    double amount = Double.parseDouble(info.getDrink_info().getSquare_amount());

                    AppConstatns.isGiftPay = true;
                    AppConstatns.drinkPayNotificationInfo = info;
                    AppConstatns.amount = amount;
                    AppConstatns.tip_amount = tip_amount;
                } else if (crowdData != null) {
                    AppConstatns.isSnapScan = false;
                    AppConstatns.isGiftPay = false;
                    AppConstatns.isZapper = true;
                    AppConstatns.isCrowdFundPayment = true;
                    AppConstatns.crowdData = crowdData;
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    };


    /**
     * Opens a SnapScan payment link built from the same two sources, with the amount in minor
     * units and strict set.
     */
    View.OnClickListener onClickListenerSnapScan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String snapQRString = null;
            try {
                if (crowdData != null) {
                    // The rounded value is a double, so a total of 12.5 becomes 1250.0, and the
                    // URL carries amount=1250.0.
                    snapQRString = "https://pos.snapscan.io/qr/" + crowdData.getSnapscanMerchantid() + "?amount=" + (double) Math.round(Double.parseDouble(crowdData.getTotalAmount()) * 100) + "&strict=true";
                } else {
                    snapQRString = "https://pos.snapscan.io/qr/" + drinkPayNotificationInfo.getVenue_snapscan_merchant_id() + "?amount=" + (double) Math.round(Double.parseDouble(drinkPayNotificationInfo.getDrink_info().getTotal_amount()) * 100) + "&strict=true";
                }
                Debug.e("SnapScan url=", snapQRString);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(snapQRString));
                startActivity(i);
                // Same static handoff as the Zapper handler, except that the crowd case sets
                // isSnapScan instead of isZapper.
                if (drinkPayNotificationInfo != null) {
                    DrinkPayNotificationInfo info = drinkPayNotificationInfo;

                    double tip_amount = Double.parseDouble(info.getDrink_info().getSquare_tip());
                    double amount = Double.parseDouble(info.getDrink_info().getSquare_amount());

                    AppConstatns.isGiftPay = true;
                    AppConstatns.drinkPayNotificationInfo = info;
                    AppConstatns.amount = amount;
                    AppConstatns.tip_amount = tip_amount;
                } else if (crowdData != null) {
                    AppConstatns.isSnapScan = true;
                    AppConstatns.isGiftPay = false;
                    AppConstatns.isZapper = false;
                    AppConstatns.isCrowdFundPayment = true;
                    AppConstatns.crowdData = crowdData;
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    };

    /**
     * Server-side names of uploaded images, filled by uploadImage and cleared for each payment in
     * createNonce.
     */
    ArrayList<String> IMAGE_NAMES = new ArrayList<>();
    /**
     * Index of the next adapter image to upload. It is reset for each payment in createNonce.
     */
    int UPLOAD_COUNT = 0;
    /**
     * Created in onCreate; it resolves content URIs to file paths before upload.
     */
    FileUtils fileUtils;
    PermissionHelper permissionHelper;

}
