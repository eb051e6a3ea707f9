/*
 * Shows a bottom sheet where the user writes a thank-you message to the friend named in a purchase
 * record, with quick-insert emoji, an emoji keyboard and up to three photos from camera or
 * gallery. On send, the chosen photos are uploaded one at a time through a multipart call, each
 * returned image name is collected, and then one request carries the message text, the user and
 * friend ids and those names. The upload index and collected names are fields shared between the
 * click handler and the upload callbacks, so an interrupted send can resume. When the sheet was
 * opened with the external-app flag set, a successful send or a skip launches that app, then after
 * one second finishes the host activity with RESULT_OK and the card details.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ViewBottomsheetSendMessageBinding;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.CardDetailsResp;
import com.app.gydoapp.model.DrinkData;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FileUtils;
import com.app.gydoapp.utils.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.makeramen.roundedimageview.RoundedImageView;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomsheetSendMessageFragment extends BottomSheetDialogFragment implements ImagePickerCallback {

    /**
     * Created in onCreateView; every listener, callback and the adapter reach the views through
     * it, so they assume the view has been inflated.
     */
    private ViewBottomsheetSendMessageBinding binding;
    PermissionHelper permissionHelper;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * File path the camera picker writes to; it is kept in the saved state so a camera result that
     * arrives after the fragment is recreated can still be resolved.
     */
    private String pickerPath;
    FileUtils fileUtils;
    /**
     * Index into the adapter's list of the next image to upload, and equally the number already
     * uploaded; it only ever grows.
     */
    int UPLOAD_COUNT = 0;
    ProgressHelper progressHelper;
    PurchaseInfo purchaseInfo;
    CardDetailsResp cardDetailsResp;
    /**
     * Read from the arguments; it decides the skip button label and whether a finished send also
     * launches the external app and closes the host activity.
     */
    boolean isOpenGooglePay;
    /**
     * Server-side names returned by each successful upload, in upload order; sent as the message's
     * image list, which stays empty when no photo was picked.
     */
    ArrayList<String> IMAGE_NAMES = new ArrayList<>();
    ArrayList<String> filepaths;
    EmojIconActions emojIcon;

    ImageAdapter imageAdapter;
    /**
     * Captured in onCreate because later code, including code in network callbacks, uses it as a
     * Context instead of calling getActivity again.
     */
    private Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Restores the camera output path only on recreation; on a first start the field stays
        // null until takePicture sets it.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Packs the inputs into the argument bundle under the keys onCreateView reads back, so they
     * survive recreation; both objects must be Serializable, and a null purchaseInfo would fail
     * when the hint text is built.
     */
    public static BottomsheetSendMessageFragment newInstance(PurchaseInfo purchaseInfo, CardDetailsResp cardDetailsResp, boolean isOpenGooglePay) {
        BottomsheetSendMessageFragment bottomsheetFragment = new BottomsheetSendMessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("purchaseInfo", purchaseInfo);
        args.putSerializable("cardDetail", cardDetailsResp);
        args.putBoolean("isOpenGooglePay", isOpenGooglePay);
        bottomsheetFragment.setArguments(args);
        return bottomsheetFragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bottomsheet_send_message, container, false);

        progressHelper = new ProgressHelper(getActivity());
        purchaseInfo = (PurchaseInfo) getArguments().getSerializable("purchaseInfo");
        cardDetailsResp = (CardDetailsResp) getArguments().getSerializable("cardDetail");
        isOpenGooglePay = getArguments().getBoolean("isOpenGooglePay", false);
        // Both strings need the friend's name; unescapeJava turns any backslash escapes in the
        // name into real characters before display.
        binding.etMessage.setHint("Express yourself. Leave " + purchaseInfo.getFriend_name() + " a message");
        binding.tvUsername.setText(StringEscapeUtils.unescapeJava("Send " + purchaseInfo.getFriend_name() + " a quick thanks and shout out! 🥳🥳🥳"));

        imageAdapter = new ImageAdapter();
        // Horizontal list of thumbnails for the picked photos; it stays hidden until
        // setUploadStoryVisibility finds at least one item.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(imageAdapter);
        permissionHelper = new PermissionHelper(getActivity());
        fileUtils = new FileUtils(mActivity);

        // Lets a long message scroll inside the field, and the IME action shows a Done key; the
        // raw input type keeps sentence capitalisation.
        binding.etMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        binding.etMessage.setUseSystemDefault(false);


        // Binds the emoji keyboard to the message field, toggled by ivEmoji, which shows the same
        // drawable in both states.
        emojIcon = new EmojIconActions(getActivity(), binding.getRoot(), binding.etMessage, binding.ivEmoji);
        emojIcon.setIconsIds(R.drawable.smile_emoji, R.drawable.smile_emoji);
        emojIcon.ShowEmojIcon();

        binding.ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int permission1 = ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA);

                // A result of 0 is PERMISSION_GRANTED; the picker dialog opens only when storage
                // and camera are both granted, otherwise both are requested together under request
                // code 101.
                if (permission1 == 0 && permission2 == 0) {
                    showImagePicker();
                } else {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    permissionHelper.requestPermission(permissions, 101);
                }
            }
        });

        // Six fixed emoji written as UTF-16 surrogate pairs; each click handler below reads its
        // own label back, so changing a label here also changes what is inserted.
        binding.tvEmoji1.setText("\uD83E\uDD2A");
        binding.tvEmoji2.setText("\uD83D\uDE02");
        binding.tvEmoji3.setText("\uD83D\uDE0D");
        binding.tvEmoji4.setText("\uD83D\uDE18");
        binding.tvEmoji5.setText("\uD83E\uDD29");
        binding.tvEmoji6.setText("\uD83D\uDE1D");

        binding.tvEmoji1.setOnClickListener(view -> appendEmoji(binding.tvEmoji1.getText().toString()));
        binding.tvEmoji2.setOnClickListener(view -> appendEmoji(binding.tvEmoji2.getText().toString()));
        binding.tvEmoji3.setOnClickListener(view -> appendEmoji(binding.tvEmoji3.getText().toString()));
        binding.tvEmoji4.setOnClickListener(view -> appendEmoji(binding.tvEmoji4.getText().toString()));
        binding.tvEmoji5.setOnClickListener(view -> appendEmoji(binding.tvEmoji5.getText().toString()));
        binding.tvEmoji6.setOnClickListener(view -> appendEmoji(binding.tvEmoji6.getText().toString()));

        binding.btnSkip.setText(isOpenGooglePay ? "Skip" : "Cancel");

        binding.btnSkip.setOnClickListener(view -> {

            // With the flag set, the skip button follows the same path as a successful send
            // without sending: launch the external app, wait 1000 ms, dismiss only if still
            // resumed, then return RESULT_OK with the card details and finish the host activity.
            if (isOpenGooglePay) {
                openGooglePayApp();
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    if (cardDetailsResp != null) {
                        intent.putExtra("cardDetail", cardDetailsResp);
                    }
                    if (isResumed()) {
                        dismiss();
                    }
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }, 1000);
            } else {
                dismiss();
            }
        });

        // Each tap either starts or resumes the upload chain, or, when no images remain to upload
        // (none picked, or all already done), sends the message at once.
        binding.btnSendMessage.setOnClickListener(view -> {

            if (imageAdapter != null && imageAdapter.getData().size() > UPLOAD_COUNT) {
                // UPLOAD_COUNT is never reset, so a second tap after a partial or failed upload
                // resumes from the first image not yet uploaded; once all are uploaded, the
                // message is sent with the names already held.
                Uri uri = Uri.parse(imageAdapter.getData().get(UPLOAD_COUNT));
                // Gallery picks may be content URIs, which fileUtils resolves to a file path; any
                // other string is taken as a plain file path.
                if (uri.toString().contains("content:/")) {
                    File file = new File(fileUtils.getPath(uri));
                    uploadImage(file);
                } else {
                    File file = new File(uri.toString());
                    uploadImage(file);
                }

            } else {
                sendMessage();
            }
        });


        return binding.getRoot();
    }

    /**
     * Appends at the end of the text, not at the cursor, so an emoji always lands after everything
     * already typed.
     */
    void appendEmoji(String em) {
        binding.etMessage.append(em);
    }


    /**
     * Builds an intent whose action string is the package name and restricts it to that package;
     * if nothing handles it, the store listing for the same package is opened.
     */
    public void openGooglePayApp() {
        String packageName = "com.google.android.apps.nbu.paisa.user";
        Intent intent = new Intent(packageName);
        intent.setPackage("com.google.android.apps.nbu.paisa.user");

        try {
            startActivityForResult(intent, 1500);
        } catch (ActivityNotFoundException e) {
            downloadIt();
        }
    }

    /**
     * Opens the store listing through a market: URI; with no store app present, the exception is
     * only printed and nothing else happens.
     */
    private void downloadIt() {
        Uri uri = Uri.parse("market://details?id=com.google.android.apps.nbu.paisa.user");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parent of the inflated root is the bottom sheet container; clearing its background and
     * adding 16sdp side margins makes the sheet float with gaps at the edges, and the cast
     * requires that parent to sit in a CoordinatorLayout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View parent = (View) binding.getRoot().getParent();
        parent.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();

        int margin = (int) getResources().getDimension(R.dimen._16sdp);
        layoutParams.setMargins(margin, 0, margin, 0);
        parent.setLayoutParams(layoutParams);
    }

    private void showImagePicker() {
        // The chosen option is matched by its label text, so a change to these strings must be
        // made in the comparisons below too.
        final CharSequence[] options = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Camera")) {
                    dialog.dismiss();
                    takePicture();
                } else if (options[item].equals("Photos")) {
                    dialog.dismiss();
                    pickImageMultiple();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Select image from camera
     */
    public void takePicture() {
        // Generates metadata and thumbnails; the returned output path is stored so
        // onActivityResult can rebuild this picker after recreation.
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        pickerPath = cameraPicker.pickImage();
    }

    /**
     * Select image from gallery
     */
    public void pickImageMultiple() {
        // Lets the gallery return several images; the three-image limit is enforced later in
        // onImagesChosen, not here.
        imagePicker = new ImagePicker(this);
        imagePicker.allowMultiple();
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.pickImage();

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // A pick of more than three is refused outright; otherwise the new and current counts
        // together must stay at three or fewer, for example two shown plus two picked is four, so
        // the toast says up to one file and nothing is added.
        if (list != null && list.size() > 0) {

            if (list.size() > 3) {
                Toast.makeText(getActivity(), "You can select up to 3 files only.", Toast.LENGTH_SHORT).show();
            } else {

                int requiredForOwner = list.size() + imageAdapter.getData().size();
                int min = 3 - imageAdapter.getData().size();
                if (requiredForOwner > 3) {
                    Toast.makeText(getActivity(), "You can select up to " + min + " files only.", Toast.LENGTH_SHORT).show();
                } else {

                    // Each new path is inserted at index 0, so picks appear before existing items
                    // in reverse pick order: with [A] shown and [X, Y] picked, the list becomes
                    // [Y, X, A].
                    List<String> images = new ArrayList<>();
                    images.addAll(imageAdapter.getData());

                    for (int i = 0; i < list.size(); i++) {
                        images.add(0, list.get(i).getOriginalPath());
                    }
                    if (images.size() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        imageAdapter.setNewData(images);
                    }

                    // The gallery button is disabled and dimmed to half opacity once three images
                    // are shown, and re-enabled below three.
                    binding.ivGallery.setEnabled(imageAdapter.getItemCount() < 3);
                    binding.ivGallery.setAlpha(imageAdapter.getItemCount() < 3 ? 1 : 0.5f);

                    setUploadStoryVisibility();
                }

            }
        }

    }

    @Override
    public void onError(String s) {

    }

    /**
     * Shows the thumbnail strip only when the adapter holds at least one path.
     */
    public void setUploadStoryVisibility() {
        binding.recyclerView.setVisibility(imageAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Uploads one file as the multipart part named image, with a plain-text part beside it; on
     * success the server's message.image_name is stored and the next image, if any, is uploaded by
     * a recursive call, while the progress indicator stays up across the whole chain.
     */
    private void uploadImage(File file) {
        progressHelper.show();
        // A null file skips the request, but the progress indicator shown above is left visible.
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            RequestBody fullName = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().uploadImage(image, fullName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Debug.e("ImageUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            String s = null;
                            s = response.body().string();

                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject messageObject = jsonObject.getJSONObject("message");

                            IMAGE_NAMES.add(messageObject.optString("image_name"));

                            // Upload the remaining images one by one, then send the message
                            UPLOAD_COUNT = UPLOAD_COUNT + 1;
                            // Equality means every image in the adapter now has a stored name, so
                            // the message is sent; with three images this happens after the third
                            // success, when the index reaches 3.
                            if (imageAdapter.getData().size() == UPLOAD_COUNT) {
                                sendMessage();
                            } else {
                                Uri uri = Uri.parse(imageAdapter.getData().get(UPLOAD_COUNT));

                                if (uri.toString().contains("content:/")) {
                                    File file = new File(fileUtils.getPath(uri));
                                    uploadImage(file);
                                } else {
                                    File file = new File(uri.toString());
                                    uploadImage(file);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx upload keeps the index unchanged, so the next tap on send
                        // retries the same image.
                        AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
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
     * Runs only for a logged-in user and only with a connection; with no connection a network
     * alert is shown and no request is made.
     */
    private void sendMessage() {

        TinyDB tinyDB = new TinyDB(getActivity());
        if (tinyDB.isLogin(mActivity)) {
            AppUtils.hideSoftKeyword(getActivity());
            if (AppUtils.isInternetConnected(mActivity)) {
                progressHelper.show();
            } else {
                AppDialog.showNetworkAlert(getActivity());
                return;
            }

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("user_id", tinyDB.getUser(getActivity()).getId());
            hashMap.put("friend_id", purchaseInfo.getUser_id());
            // Holds the names gathered by uploadImage, in upload order, which matches adapter
            // order from index 0 onward.
            hashMap.put("image", IMAGE_NAMES);
            // escapeJava turns non-ASCII characters such as emoji into backslash-u sequences and a
            // newline into backslash-n, so the server receives plain ASCII text.
            hashMap.put("thanks_message", StringEscapeUtils.escapeJava(binding.etMessage.getText().toString()));

            Call<DrinkData> call = RetrofitClient.getInstance().getApi().sendThanksMessage(hashMap);
            call.enqueue(new Callback<DrinkData>() {
                @Override
                public void onResponse(Call<DrinkData> call, Response<DrinkData> response) {
                    // The indicator is hidden as soon as any response arrives, including one that
                    // also ends an upload chain.
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        // Same closing order as the skip button: launch the external app first,
                        // then after one second dismiss if still resumed, set RESULT_OK with the
                        // card details when present, and finish the host activity.
                        if (isOpenGooglePay) {
                            openGooglePayApp();
                            new Handler().postDelayed(() -> {
                                if (isResumed()) {
                                    dismiss();
                                }
                                Intent intent = new Intent();
                                if (cardDetailsResp != null) {
                                    intent.putExtra("cardDetail", cardDetailsResp);
                                }

                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }, 1000);
                        } else {
                            dismiss();
                        }

                    } else {

                        // A 500 shows a fixed message; any other error body is parsed with Gson as
                        // ErrorData and its message field is shown.
                        if (response.code() == 500) {
                            AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name), "Internal Server Error-500", null);
                        } else {
                            String res = null;
                            try {
                                res = response.errorBody().string();
                                Gson gson = new Gson();
                                ErrorData errorData = gson.fromJson(res, ErrorData.class);
                                AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name), errorData.getMessage(), null);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DrinkData> call, Throwable t) {
                    t.printStackTrace();
                    progressHelper.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "Please login first and try again", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds each picked image path or content URI to a thumbnail with a close button; its list is
     * the single source the upload chain indexes into.
     */
    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter() {
            super(R.layout.list_item_images);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        protected void convert(BaseViewHolder helper, String imageSrc) {

            RoundedImageView imageView = helper.itemView.findViewById(R.id.imageView);
            ImageView ivClose = helper.itemView.findViewById(R.id.ivClose);

            // Glide accepts both file paths and content URI strings as the model; each listener
            // method returns false, so Glide still sets the image or error drawable itself.
            Glide.with(mContext)
                    .load(imageSrc)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at this holder's current adapter position, then updates the
                    // gallery button limit and hides the strip once the list is empty.
                    getData().remove(helper.getAdapterPosition());
                    notifyDataSetChanged();
                    binding.ivGallery.setEnabled(imageAdapter.getItemCount() < 3);
                    binding.ivGallery.setAlpha(imageAdapter.getItemCount() < 3 ? 1 : 0.5f);
                    setUploadStoryVisibility();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the picker results back to the library, which then calls onImagesChosen; cancelled
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // A null picker means the fragment was recreated while the gallery was open, so a
                // new one is built with this callback before the result is submitted.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                // After recreation the camera picker is rebuilt and pointed at the saved output
                // path; without reinitialize it would not know which file the camera wrote.
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }
}
