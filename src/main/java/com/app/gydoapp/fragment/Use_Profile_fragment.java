/*
 * Shows the signed-in user's profile and lets them edit it, change their picture and set a "mood
 * of the day" emoji. On view creation, init loads the cached user and helpers, the toolbar and
 * listeners are wired, and getUserDetail fetches the server copy, caches it and calls setUpData to
 * fill the fields in read-only mode. The toolbar Edit button unlocks the fields and shows Save;
 * Save checks the required fields and calls updateProfile, which posts the form, locks the fields
 * again and re-caches the user on success. The picture follows its own path: permission check,
 * then a camera-or-gallery dialog, then the multipicker library, whose result comes back through
 * onActivityResult to onImagesChosen and uploadImage. The image name returned by the upload is
 * only stored on the profile by the next Save.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.UserProfileFragmentBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.UserProfile_Model;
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
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for every tappable view and as the multipicker callback for both
 * the gallery and camera pickers, so onClick and onImagesChosen handle all of those sources.
 */
public class Use_Profile_fragment extends Fragment implements ImagePickerCallback, View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * IMAGE_NAME starts as the profile's stored image name and is replaced by the upload response;
     * updateProfile sends it, so saving without a new upload resends the current image.
     */
    private String IMAGE_NAME, IMAGE_URL;
    private HomeActivity parentActivity;
    private UserProfileFragmentBinding binding;
    private Activity mActivity;
    /**
     * Set only by newInstance: true shows the back arrow and locks the drawer, false shows the
     * menu icon instead.
     */
    private boolean isBack;
    private LoginResponse.UserData userData;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Output path of the last camera capture, kept across recreation under "picker_path" so a
     * rebuilt camera picker can find the file the camera wrote.
     */
    private String pickerPath;
    private FileUtils fileUtils;
    private String USER_NAME = "";
    private FirebaseEventHelper firebaseEventHelper;
    private EmojIconActions emojIcon;
    private PermissionHelper permissionHelper;

    /**
     * Stores the flag straight on the instance rather than in fragment arguments.
     */
    public static Fragment newInstance(boolean isBack) {
        Use_Profile_fragment fragment = new Use_Profile_fragment();
        fragment.isBack = isBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Casts the host to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        parentActivity = (HomeActivity) getActivity();
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The drawer lock follows isBack, and the footer stays hidden while the profile is shown.
        parentActivity.lockDrawer(isBack);
        parentActivity.visibleFooter(false);

        // init has to run first: initListener uses the emojIcon it creates, and getUserDetail uses
        // the userData it reads from the cache.
        init();
        initToolbar();
        initListener();
        getUserDetail(userData.getId());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the camera output path before the superclass writes the rest of the state.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the mood watcher that setUpData and other handlers attach.
        binding.etMoodOfTheDay.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the helper, which calls the listener set in setUpData; request code
        // 101 then opens the picker dialog.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 3111: image picked from the device, 4222: image taken with the camera
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The picker can be null here if the fragment was recreated while the gallery was
                // open, so a new one is built with this fragment as its callback.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // The rebuilt camera picker is pointed at the path saved before recreation; a
                    // picker that still exists keeps its own path.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tells the sources apart by comparing the clicked view with the bound views.
        if (v == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        } else if (v == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (v == binding.layoutToolbar.btnSave) {
            // Checks name, phone, email and date of birth in that order; the first empty one gets
            // an error, focus, the keyboard and is unlocked, and the save stops there.
            if ((AppUtils.isEmpty(binding.fullName.getText().toString()))) {
                binding.fullName.setError("Required");
                binding.fullName.setFocusable(true);
                binding.fullName.requestFocus();
                AppUtils.showSoftKeyword(binding.fullName, getActivity());
                enableEditText(binding.fullName, true);
                return;
            } else if ((AppUtils.isEmpty(binding.phoneEdit.getText().toString()))) {
                binding.phoneEdit.setError("Required");
                binding.phoneEdit.setFocusable(true);
                binding.phoneEdit.requestFocus();
                AppUtils.showSoftKeyword(binding.phoneEdit, getActivity());
                enableEditText(binding.phoneEdit, true);
                return;
            } else if ((AppUtils.isEmpty(binding.emailEdit.getText().toString()))) {
                binding.emailEdit.setError("Required");
                binding.emailEdit.setFocusable(true);
                binding.emailEdit.requestFocus();
                AppUtils.showSoftKeyword(binding.emailEdit, getActivity());
                enableEditText(binding.emailEdit, true);
                return;
            } else if ((AppUtils.isEmpty(binding.dob.getText().toString()))) {
                binding.dob.setError("Required");
                binding.dob.setFocusable(true);
                binding.dob.requestFocus();
                AppUtils.showSoftKeyword(binding.dob, getActivity());
                enableTextView(binding.dob, true);
                return;
            } else {
                // Reached only when all four required fields have text; the favourite drink fields
                // are optional.
                updateProfile();
            }
        } else if (v == binding.layoutToolbar.btnEdit) {
            // The username field is not unlocked here, so it stays as loaded and is sent
            // unchanged.
            enableEditText(binding.fullName, true);
            enableEditText(binding.phoneEdit, true);
            enableEditText(binding.emailEdit, true);
            enableTextView(binding.dob, true);
            enableTextView(binding.etFavDrink1, true);
            enableEditText(binding.etFavDrink2, true);


            binding.layoutToolbar.btnEdit.setVisibility(View.GONE);
            binding.layoutToolbar.btnSave.setVisibility(View.VISIBLE);
        } else if (v == binding.tvMoodOfTheDay) {
            // The watcher is detached while the edit text is cleared, so clearing does not fire
            // onTextChanged, and is attached again before the user types.
            binding.etMoodOfTheDay.removeTextChangedListener(textWatcher);
            binding.etMoodOfTheDay.setText("");
            binding.etMoodOfTheDay.addTextChangedListener(textWatcher);
            binding.tvMoodOfTheDay.setText("");
            binding.etMoodOfTheDay.setVisibility(View.VISIBLE);
            binding.etMoodOfTheDay.requestFocus();
            // Opens the emoji keyboard for the now-visible mood edit text.
            binding.emojiBtn.performClick();
        } else if (v == binding.pickImage) {
            // The picker needs both storage and camera permission; if either is missing, both are
            // requested with code 101, the code the permission listener matches.
            int resultWRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int resultCAMERA = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (resultWRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED && resultCAMERA == PackageManager.PERMISSION_GRANTED) {
                showImagePicker();
            } else {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permissions, 101);
            }
        } else if (v == binding.dob) {
            final Calendar myCalendar = Calendar.getInstance();

            // Starts the picker at the current value, which has the "year-month-day" form
            // updateLabel writes; for example "1990-7-4" sets year 1990, month index 6 and day 4.
            // A non-empty value in another form throws here.
            if (AppUtils.isNotEmpty(binding.dob.getText().toString())) {
                String dob_date = binding.dob.getText().toString();
                String[] split = dob_date.split("-");
                myCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
                myCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
                myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
            }

            Date newDate = myCalendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println(simpleDateFormat.format(newDate));

            // DatePicker months are zero-based, so one is added before updateLabel; picking 4 July
            // 1990 passes (1990, 7, 4).
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.CustomDatePickerDialogTheme, (view, year, month, dayOfMonth) -> updateLabel(year, month + 1, dayOfMonth), myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // The picker opens at the date held in myCalendar (today when the field is empty, the
            // saved date otherwise) and cannot go past today.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        // Only the first chosen image is used; a null or empty list does nothing.
        if (images != null && images.size() > 0) {
            try {
                Uri uri = Uri.parse(images.get(0).getOriginalPath());
                // The preview shows the new image at once, before the upload finishes.
                binding.imgProfile.setImageURI(uri);
                // Content URIs are resolved to a file path through FileUtils; anything else is
                // taken as a file path already. Any exception is printed and no upload happens.
                if (uri.toString().contains("content:/")) {
                    File imageFilePath = new File(fileUtils.getPath(uri));
                    uploadImage(imageFilePath);
                } else {
                    File myFile = new File(uri.toString());
                    uploadImage(myFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String s) {
        // Picker errors are shown as a long toast.
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();

    }


    private void init() {

        tinyDB = new TinyDB(mActivity);
        // Reads the user cached by an earlier login or profile fetch; getUserDetail later replaces
        // it with the server copy.
        userData = tinyDB.getUser(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        fileUtils = new FileUtils(mActivity);


        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        // Has no listener yet; setUpData replaces it with one that opens the picker when
        // permission is granted.
        permissionHelper = new PermissionHelper(this);


        // Give the topmost view of your activity layout hierarchy. This will be used to measure soft keyboard height
        emojIcon = new EmojIconActions(mActivity, binding.getRoot(), binding.etMoodOfTheDay, binding.emojiBtn);
        emojIcon.ShowEmojIcon();

    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.my_profile));
        // Edit is shown first; Save appears only after Edit is tapped.
        binding.layoutToolbar.btnEdit.setVisibility(View.VISIBLE);
        if (isBack) {
            binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        }
        binding.layoutToolbar.ivBack.setOnClickListener(this);
        binding.layoutToolbar.btnEdit.setOnClickListener(this);
        binding.layoutToolbar.btnSave.setOnClickListener(this);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    private void initListener() {
        binding.tvMoodOfTheDay.setOnClickListener(this);
        binding.pickImage.setOnClickListener(this);
        binding.dob.setOnClickListener(this);

        // Both keyboard events clear the emoji button's image by setting resource 0.
        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                Log.e("Keyboard", "open");
                binding.emojiBtn.setImageResource(0);
            }

            @Override
            public void onKeyboardClose() {
                Log.e("Keyboard", "close");
                binding.emojiBtn.setImageResource(0);
            }
        });
    }

    private void setUpData() {
        // Runs only after getUserDetail succeeds, filling every field from the freshly fetched
        // userData.
        binding.fullName.setText(userData.getFirstName());
        binding.userEdit.setText(userData.getUsername());
        binding.phoneEdit.setText(userData.getPhone());
        binding.emailEdit.setText(userData.getEmail());
        binding.dob.setText(userData.getDob());
        binding.etMoodOfTheDay.setUseSystemDefault(false);
        binding.etMoodOfTheDay.addTextChangedListener(textWatcher);

        // The mood is stored in escaped form (see updateProfile), so it is unescaped for display;
        // an empty mood shows a fixed escaped default.
        if (AppUtils.isNotEmpty(userData.getMood_of_day()))
            binding.tvMoodOfTheDay.setText(StringEscapeUtils.unescapeJava(userData.getMood_of_day()));
        else
            binding.tvMoodOfTheDay.setText(StringEscapeUtils.unescapeJava("\\uD83D\\uDE0D"));

        // The drink value is a JSON array string: element 0 goes to the first field, element 1 to
        // the second, and later elements are ignored. Malformed JSON is printed and leaves both
        // fields as they were.
        if (AppUtils.isNotEmpty(userData.getFavourite_drink())) {
            String favouriteDrinks = userData.getFavourite_drink();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(favouriteDrinks);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i == 0) {
                        binding.etFavDrink1.setText(jsonArray.getString(i));
                    } else if (i == 1) {
                        binding.etFavDrink2.setText(jsonArray.getString(i));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        // Locks all editable fields, so the profile opens in view mode.
        enableEditText(binding.fullName, false);
        enableEditText(binding.phoneEdit, false);
        enableEditText(binding.emailEdit, false);
        enableTextView(binding.dob, false);
        enableTextView(binding.etFavDrink1, false);
        enableEditText(binding.etFavDrink2, false);


        IMAGE_NAME = userData.getImage();
        IMAGE_URL = userData.getImage_url();
        USER_NAME = userData.getUsername();
        String url = "";
        // Uses the full image URL when the server gives one, otherwise builds it from the image
        // name through AppUtils.getUserImage.
        if (AppUtils.isNotEmpty(userData.getImage_url()))
            url = userData.getImage_url();
        else
            url = AppUtils.getUserImage(userData.getImage());
        Debug.e("ProfileURL",""+url);
        // The image is circle-cropped and falls back to ic_user on error; both listener callbacks
        // hide the progress bar and return false so Glide still puts the result or error drawable
        // into the view.
        Glide.with(this).load(url)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_user)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                })
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgProfile);


        // Replaces the helper made in init; granting request 101 opens the camera-or-gallery
        // dialog, and repeated refusal does nothing.
        permissionHelper = new PermissionHelper(this).setListener(new PermissionHelper.PermissionsListener() {
            @Override
            public void onPermissionGranted(int request_code) {
                if (request_code == 101) {
                    showImagePicker();
                }
            }

            @Override
            public void onPermissionRejectedManyTimes(List<String> perms, int request_code) {

            }
        });

    }

    private void updateLabel(int year, int month, int day) {
        // Month arrives one-based and nothing is zero-padded, so 4 July 1990 becomes "1990-7-4";
        // the dob click handler parses this same form.
        binding.dob.setText(year + "-" + month + "-" + day);
    }

    /**
     * All four flags are switched together so a locked field can neither be focused by touch or
     * keyboard nor show a cursor.
     */
    private void enableEditText(EditText editText, boolean isEnable) {
        editText.setFocusable(isEnable);
        editText.setEnabled(isEnable);
        editText.setCursorVisible(isEnable);
        editText.setFocusableInTouchMode(isEnable);

    }

    /**
     * Same locking as enableEditText, for views typed as TextView.
     */
    private void enableTextView(TextView textView, boolean isEnable) {
        textView.setFocusable(isEnable);
        textView.setEnabled(isEnable);
        textView.setCursorVisible(isEnable);
        textView.setFocusableInTouchMode(isEnable);

    }

    /**
     * Builds the request from what is on screen at Save time, not from userData, apart from the
     * user id and access token.
     */
    private void updateProfile() {
        AppUtils.hideSoftKeyword(getActivity());

        progressHelper.show();
        UserProfile_Model userProfile_model = new UserProfile_Model();

        userProfile_model.setFirstName(binding.fullName.getText().toString());
        userProfile_model.setUsername(binding.userEdit.getText().toString());
        userProfile_model.setPhone(binding.phoneEdit.getText().toString());
        userProfile_model.setEmail(binding.emailEdit.getText().toString());
        userProfile_model.setDob(binding.dob.getText().toString());
        userProfile_model.setUser_id(userData.getId());
        userProfile_model.setImage(IMAGE_NAME);
        // The mood is read from the label, not the edit text, and escaped with escapeJava so
        // characters outside ASCII are sent as backslash-u escapes; setUpData reverses this.
        userProfile_model.setMood_of_day(StringEscapeUtils.escapeJava(binding.tvMoodOfTheDay.getText().toString()));


        userProfile_model.setDevice_token(AppConstatns.DEVICE_TOKEN);
        userProfile_model.setDevice_type("Android");
        JSONArray jsonArray = new JSONArray();

        if (jsonArray.length() > 0) {
            userProfile_model.setSelected_venue("" + jsonArray);
        } else {
            userProfile_model.setSelected_venue("");
        }

        // Only non-empty drink fields are sent, so one filled field gives a one-element array.
        List<String> arraylist = new ArrayList<>();
        if (AppUtils.isNotEmpty(binding.etFavDrink1.getText().toString())) {
            arraylist.add(binding.etFavDrink1.getText().toString());
        }
        if (AppUtils.isNotEmpty(binding.etFavDrink2.getText().toString())) {
            arraylist.add(binding.etFavDrink2.getText().toString());
        }

        if (arraylist.size() > 0) {
            // Wraps the list in an outer array, then strips the outer brackets again
            String fav_drinks_json = "" + new JSONArray(Arrays.asList(arraylist));
            System.out.println("Hello World " + fav_drinks_json.substring(1, fav_drinks_json.length() - 1));
            userProfile_model.setFavourite_drink("" + fav_drinks_json.substring(1, fav_drinks_json.length() - 1));
        } else {
            userProfile_model.setFavourite_drink("");
        }


        // The access token from the cached user authorises the save.
        Call<LoginResponse> call = RetrofitClient.getInstance().getApi().saveUser(userData.getAccess_token(), userProfile_model);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // On any server response the edit text is cleared with the watcher detached, so
                // the label keeps the mood that was sent.
                binding.etMoodOfTheDay.removeTextChangedListener(textWatcher);
                binding.tvMoodOfTheDay.setText(binding.tvMoodOfTheDay.getText().toString());
                binding.etMoodOfTheDay.setText("");
                binding.etMoodOfTheDay.addTextChangedListener(textWatcher);

                // The progress dialog is closed before the result dialog shows.
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    AppDialog.showAlertDialog(mActivity,
                            mActivity.getString(R.string.app_name),
                            "Profile updated successfully!",
                            null);
                    enableEditText(binding.fullName, false);
                    enableEditText(binding.phoneEdit, false);
                    enableEditText(binding.emailEdit, false);
                    enableTextView(binding.dob, false);
                    enableTextView(binding.etFavDrink1, false);
                    enableEditText(binding.etFavDrink2, false);
                    binding.imgProfile.setEnabled(false);
                    binding.layoutToolbar.btnSave.setVisibility(View.GONE);
                    binding.layoutToolbar.btnEdit.setVisibility(View.VISIBLE);

                    // The user in the response becomes the current userData and is cached under
                    // the same "User" key that getUserDetail writes.
                    userData = response.body().user;
                    tinyDB.putString("User", new Gson().toJson(userData));

                } else {
                    // On a server error the fields stay unlocked and Save stays visible, so the
                    // user can correct and retry.
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    AppDialog.showAlertDialog(mActivity,
                            mActivity.getString(R.string.app_name),
                            errorMsg,
                            null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }

    private void showImagePicker() {
        final CharSequence[] imageOption = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(imageOption, (dialog, item) -> {
            // Options are matched by their label text, so a renamed entry here must also be
            // renamed in these comparisons.
            if (imageOption[item].equals("Camera")) {
                dialog.dismiss();

                takePicture();
            } else if (imageOption[item].equals("Photos")) {
                dialog.dismiss();
                pickImageSingle();
            } else if (imageOption[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void pickImageSingle() {
        // Each gallery pick builds a new picker with request id 1234, images limited to 500 by
        // 500, and metadata and thumbnails generated; its result returns through onActivityResult.
        imagePicker = new ImagePicker(this);
        imagePicker.setDebugglable(true);
        imagePicker.setFolderName("Random");
        imagePicker.setRequestId(1234);
        imagePicker.ensureMaxSize(500, 500);
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("android.intent.extras.CAMERA_FACING", 1);
        imagePicker.setCacheLocation(100);
        imagePicker.pickImage();
    }

    public void takePicture() {
        // Each capture builds a new camera picker; pickImage returns the output path, kept in
        // pickerPath for recreation.
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(200);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        pickerPath = cameraPicker.pickImage();
    }

    private void uploadImage(File myFile) {
        progressHelper.show();
        // Builds a multipart request with the file under the form field "image", named by the
        // file's own name.
        if (myFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), myFile);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", myFile.getName(), requestFile);

            Call<ResponseBody> callback = RetrofitClient.getInstance().getApi().uploadImage(filePart, requestBody);
            callback.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Debug.e("ImageUpload", "Success");
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // Expects a JSON object whose "message" object holds "image_name" and
                            // "image_url"; optString gives an empty string for a missing key, and
                            // a parse error keeps the previous values.
                            String body = response.body().string();

                            JSONObject object = new JSONObject(body);
                            IMAGE_NAME = object.getJSONObject("message").optString("image_name");
                            IMAGE_URL = object.getJSONObject("message").optString("image_url");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                        Debug.e("ImageUpload", "Success");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Debug.e("ImageUpload", "Fail");
                    progressHelper.dismiss();
                }
            });
        }
    }

    /**
     * Any change while the mood edit text has focus ends the edit: the keyboard hides, the whole
     * text is copied to the label and the edit text is hidden again.
     */
    TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Changes made while another view has focus are ignored.
            if (getActivity().getCurrentFocus() != binding.etMoodOfTheDay) return;
            AppUtils.hideKeyboard(getActivity());
            String esc = StringEscapeUtils.escapeJava(s.toString());
            binding.tvMoodOfTheDay.setText("");
            // The label is cleared, then set to the typed text with Java escape sequences turned
            // into characters.
            binding.tvMoodOfTheDay.setText(StringEscapeUtils.unescapeJava(s.toString()));
            binding.etMoodOfTheDay.setVisibility(View.GONE);
            Log.e("Emoji", esc + "-");
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Posts the user id as a map; a successful response caches the user and fills the form, and a
     * successful response with no body does nothing.
     */
    public void getUserDetail(String user_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", user_id);
        Call<LoginResponse> callback = RetrofitClient.getInstance().getApi().getUserDetail(hashMap);
        callback.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.e("UserDetail", response.body().toString());
                        tinyDB.putString("User", new Gson().toJson(response.body().user));
                        userData = response.body().user;
                        setUpData();
                    }
                } else {
                    // Server errors are shown as a short toast and the form stays empty.
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }


            }


            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                // Any transport failure shows the same short "Connection Not Found" toast.
                Toast.makeText(getContext(), "Connection Not Found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

}
