/*
 * Lets the signed-in user enter up to two favourite drinks and, while the stored profile image is
 * still the placeholder, choose a new photo. A photo goes from the permission check to a choice
 * dialog, then to the camera or gallery picker, back through onActivityResult into the picker
 * library, and on to onImagesChosen. That method uploads the file and then stores the returned
 * image name on the profile. Saving drinks is a separate call: updateProfile sends them as a JSON
 * array string and closes the screen on success. The camera output path is kept across recreation
 * so a rebuilt camera picker can still finish.
 */
package com.app.gydoapp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentImproveGydoBinding;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FileUtils;
import com.app.gydoapp.utils.PermissionHelper;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing ImagePickerCallback lets both the gallery and camera pickers deliver into
 * onImagesChosen or onError.
 */
public class ImproveGydoActivity extends AppBaseActivity implements ImagePickerCallback{
    FragmentImproveGydoBinding binding;
    Activity mActivity = this;
    /**
     * Loaded from TinyDB in onCreate; its id and access token go into the drinks and profile-image
     * requests.
     */
    LoginResponse.UserData userData;
    TinyDB tinyDB;
    FileUtils fileUtils;
    String IMAGE_NAME;
    String IMAGE_URL;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Output path returned by the camera picker; it is carried through the "picker_path" state key
     * so a recreated activity can still match the camera result to its file.
     */
    String pickerPath;
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so onActivityResult can reinitialise a new camera picker if the activity
        // was destroyed while the camera was open.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_improve_gydo);
        binding.backIcon.setOnClickListener(v -> finish());
        fileUtils = new FileUtils(mActivity);
        tinyDB = new TinyDB(this);
        userData = tinyDB.getUser(this);
        // Request code 101 matches the one used by the pick-image button, so a grant opens the
        // choice dialog straight away.
        permissionHelper = new PermissionHelper(mActivity).setListener(new PermissionHelper.PermissionsListener() {
            @Override
            public void onPermissionGranted(int request_code) {
                if (request_code == 101) {
                    showImagePicker();
                }
            }

            @Override
            public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {

            }
        });

        // A profile image value containing "GYDO_Placeholder" means no photo is set yet, so the
        // upload block is offered; otherwise only the drink fields show, under a longer title.
        if (userData.getImage().contains("GYDO_Placeholder")) {
            binding.llUpload.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("Share your 2 favourite drinks");
        } else {
            binding.llUpload.setVisibility(View.GONE);
            binding.tvTitle.setText("Beef up your profile. Earn more drinks.\nShare your 2 favourite drinks");
        }

        // The stored value is a JSON array string, the form updateProfile writes; entries 0 and 1
        // fill the two fields, later entries are ignored, and malformed JSON is only logged,
        // leaving both fields blank.
        if (AppUtils.isNotEmpty(userData.getFavourite_drink())) {
            try {
                JSONArray jsonArray = new JSONArray(userData.getFavourite_drink());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i == 0)
                        binding.etFavDrink1.setText(jsonArray.getString(i));
                    else if (i == 1)
                        binding.etFavDrink2.setText(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> {
            // At least one field must hold text; with both empty a dialog asks for a drink and
            // nothing is sent.
            if (AppUtils.isEmpty(binding.etFavDrink1.getText().toString()) && AppUtils.isEmpty(binding.etFavDrink2.getText().toString())) {
               AppDialog.showAlertDialog(this,getString(R.string.app_name),"Please add any favourite drink",null);
            } else {
                updateProfile();
            }
        });


        binding.pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage-write and camera permissions must be granted before the dialog
                // opens; if either is missing both are requested, and a grant comes back through
                // permissionHelper's listener.
                int writeExternalStorage = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int cameraForegroundPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);

                if (writeExternalStorage == PackageManager.PERMISSION_GRANTED && cameraForegroundPermission == PackageManager.PERMISSION_GRANTED) {
                    showImagePicker();
                } else {
                    String[] permissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    permissionHelper.requestPermission(permissionList, 101);
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionHelper call its listener, which opens the picker for code 101.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; the request code decides which picker receives the intent
        // data.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The picker is null when the activity was recreated during the pick; the new one
                // gets the callback before submit so results still reach onImagesChosen.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // Only a rebuilt camera picker needs the saved path; one made in takePicture
                    // already holds its output file.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first chosen image is used; a null or empty list does nothing.
        if (list != null && list.size() > 0) {
            try {
                Uri uri = Uri.parse(list.get(0).getOriginalPath());
                // The preview is set before the upload starts, so it shows even if the upload
                // fails.
                binding.imgProfile.setImageURI(uri);
                // Content URIs are resolved to a file path through FileUtils; any other value is
                // taken as a file path already. An exception here is logged and no upload is sent.
                if (uri.toString().contains("content:/")) {
                    File file = new File(fileUtils.getPath(uri));
                    uploadImage(file);
                } else {
                    File file = new File(uri.toString());
                    uploadImage(file);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends user id, device token, device type and drinks through saveUser with the access token;
     * a successful reply closes the screen, an error reply shows its message in a dialog, and a
     * network failure only hides the progress indicator.
     */
    private void updateProfile() {

        AppUtils.hideSoftKeyword(this);
        progressHelper.show();
        UserProfile_Model userProfile_model = new UserProfile_Model();
        userProfile_model.setUser_id(userData.getId());
        userProfile_model.setDevice_token(AppConstatns.DEVICE_TOKEN);
        userProfile_model.setDevice_type("Android");

        // Empty fields are skipped, so one filled field gives a one-item list.
        ArrayList<String> drinkList = new ArrayList<>();
        if (AppUtils.isNotEmpty(binding.etFavDrink1.getText().toString())) {
            drinkList.add(binding.etFavDrink1.getText().toString());
        }
        if (AppUtils.isNotEmpty(binding.etFavDrink2.getText().toString())) {
            drinkList.add(binding.etFavDrink2.getText().toString());
        }

        if (drinkList.size() > 0) {
            // The list is wrapped in an outer array; the substring strips its brackets
            String t = "" + new JSONArray(Arrays.asList(drinkList));
            System.out.println("Hello World " + t.substring(1, t.length() - 1));
            // With "Gin" and "Rum", t is [["Gin","Rum"]] and the stored value becomes
            // ["Gin","Rum"], the form onCreate parses back.
            userProfile_model.setFavourite_drink("" + t.substring(1, t.length() - 1));
        } else {
            userProfile_model.setFavourite_drink("");
        }

        RetrofitClient.getInstance().getApi().saveUser(userData.getAccess_token(), userProfile_model).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    finish();
                } else {
                    String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    AppDialog.showAlertDialog(ImproveGydoActivity.this,getString(R.string.app_name),message,null);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressHelper.dismiss();
            }
        });

    }

    /**
     * Choices are matched by their label text, so a renamed item needs its branch changed too;
     * Cancel only closes the dialog.
     */
    private void showImagePicker() {
        final CharSequence[] items = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Select Option");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Camera")) {
                dialog.dismiss();
                takePicture();
            } else if (items[item].equals("Photos")) {
                dialog.dismiss();
                pickImageSingle();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A new camera picker is made on each call, and the path it returns is kept in pickerPath for
     * the result and for saved state.
     */
    public void takePicture() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(200);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        pickerPath = cameraPicker.pickImage();
    }

    /**
     * Gallery pick asking the library to keep images within 500 by 500; onActivityResult expects
     * its result under Picker.PICK_IMAGE_DEVICE.
     */
    public void pickImageSingle() {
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

    /**
     * Posts the file as a multipart "image" part named after the file, plus a plain-text part; the
     * progress indicator shown here is dismissed in both callbacks.
     */
    private void uploadImage(final File file) {
        progressHelper.show();
        if (file != null) {
            RequestBody filePart = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            RequestBody filePart2 = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part file2 = MultipartBody.Part.createFormData("image", file.getName(), filePart2);

            Call<ResponseBody> ImageUploadCall = RetrofitClient.getInstance().getApi().uploadImage(file2, filePart);
            ImageUploadCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressHelper.dismiss();

                    Debug.e("ImageUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            // A successful reply must be a JSON object whose "message" object
                            // holds image_name and image_url; an unreadable body or missing
                            // "message" throws, is logged, and the profile is left unchanged.
                            String responseBody = response.body().string();

                            JSONObject jsonObject = new JSONObject(responseBody);

                            IMAGE_NAME = jsonObject.getJSONObject("message").optString("image_name");
                            IMAGE_URL = jsonObject.getJSONObject("message").optString("image_url");
                            saveUserProfile(IMAGE_NAME);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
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
     * Links an uploaded image to the user by sending user_id and the image name with the access
     * token; only an error reply is shown, as a short toast, and a network failure is just logged.
     */
    public void saveUserProfile(String imageName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", userData.getId());
        param.put("image", imageName);
        Call<ResponseBody> saveUserProfile = RetrofitClient.getInstance().getApi().saveUserProfile(userData.getAccess_token(), param);
        saveUserProfile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    String message = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(ImproveGydoActivity.this.mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
