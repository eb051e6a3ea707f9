/*
 * Collects a message and up to four images for a crowd-funding request, then hands both to
 * CrowdFundDrinkActivity when the Fund Now button is tapped. The first time the keyboard opens,
 * the message box grows and the emoji and gallery icons are enabled. Closing the keyboard with
 * text present reveals the upload control. After a permission check, that control lets the user
 * choose the camera or the gallery. The picker result comes back through onActivityResult and is
 * submitted to the picker, which calls onImagesChosen; that method builds the pager adapter and
 * starts a timer that cycles the images every two seconds. pickerPath is saved and restored with
 * instance state so a camera result can still be delivered after the fragment is recreated.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FundedNowBinding;
import com.app.gydoapp.activities.CrowdFundDrinkActivity;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.PermissionHelper;
import com.google.android.gms.maps.GoogleMap;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Funded_Now extends Fragment implements ImagePickerCallback {

    FundedNowBinding binding;
    ProgressHelper progressHelper;
    TinyDB tinyDB;
    LoginResponse.UserData userData;

    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Output path returned by the camera picker. It is the only picker state kept across
     * recreation, because the photo file is written there.
     */
    private String pickerPath;

    CustomPagerAdapter customPagerAdapter;
    /**
     * At most one timer is kept. It is replaced on each accepted selection and cancelled in
     * onDestroy.
     */
    Timer timer;

    PermissionHelper permissionHelper;

    //keyboard
    EmojIconActions emojIcon;

    NestedScrollView nestedScrollView;

    GoogleMap googleMap;

    /**
     * Makes the keyboard-open setup run only once per view. Later keyboard opens leave the height
     * and icon state as they are.
     */
    boolean isSetHeight = false;

    double LATITUDE = 0.0, LONGITUDE = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.funded_now, container, false);
        View view = binding.getRoot();

        permissionHelper = new PermissionHelper(getActivity());
        nestedScrollView = getActivity().findViewById(R.id.nestedScrollView);
        progressHelper = new ProgressHelper(getActivity());

        tinyDB = new TinyDB(getActivity());
        // userData stays null when no user is logged in.
        if (tinyDB.isLogin(getActivity()))
            userData = tinyDB.getUser(getActivity());

        binding.etMessage.setMovementMethod(new ScrollingMovementMethod());

        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Setting the raw input type changes only the keyboard's input class, so the IME shows the
        // Done action set above and the view keeps its own text layout.
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        emojIcon = new EmojIconActions(getActivity(), view, binding.etMessage, binding.ivEmoji);
        emojIcon.setIconsIds(R.drawable.smile_emoji, R.drawable.smile_emoji);
        emojIcon.ShowEmojIcon();

        // The icons stay disabled until the first keyboard open enables them and sets full alpha.
        binding.ivEmoji.setEnabled(false);
        binding.ivGallery.setEnabled(false);

        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {

                if (!isSetHeight) {
                    isSetHeight = true;

                    Debug.e("FundedNow", "Keyboard Open");

                    // getDimension returns pixels as a float, and the cast truncates the fraction.
                    int heightPx = (int) getResources().getDimension(R.dimen._120sdp);

                    binding.etMessage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));

                    binding.ivEmoji.setEnabled(true);
                    binding.ivGallery.setEnabled(true);

                    binding.ivEmoji.setAlpha(1.0f);
                    binding.ivGallery.setAlpha(1.0f);
                }
            }

            @Override
            public void onKeyboardClose() {
                // The upload control is only revealed here, never hidden. Closing the keyboard
                // with an empty box leaves it as it was.
                if (binding.etMessage.getText().toString().length() > 0) {
                    binding.llUploadStory.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etMessage.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Returning true consumes Done after hiding the keyboard. Any other action returns
            // false, so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideSoftKeyword(getActivity());
                handled = true;
            }
            return handled;
        });


        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                binding.tvCharacterount.setVisibility(View.VISIBLE);
                // For example, typing "Hi" shows "2/500". The counter only displays the length and
                // does not limit input here.
                binding.tvCharacterount.setText("" + s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.llUploadStory.setOnClickListener(v -> {
            // Both permissions must be granted to open the picker. If either is missing, both are
            // requested together with request code 101.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                showImagePicker();

            } else {

                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permissions, 101);
            }


        });

        binding.btnFundNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blocks funding until at least one image is in the pager.
                if (customPagerAdapter == null || customPagerAdapter.getData().size() == 0)
                    AppDialog.showAlertDialog(getActivity(), getString(com.hbb20.R.string.app_name), "Please upload an image to proceed", null);
                else {
                    Intent intent = new Intent(getActivity(), CrowdFundDrinkActivity.class);
                    intent.putExtra("type", CrowdFundDrinkActivity.TYPE5);
                    intent.putExtra("reason", binding.etMessage.getText().toString());
                    intent.putStringArrayListExtra("image_name", customPagerAdapter == null ? new ArrayList<>() : (ArrayList<String>) customPagerAdapter.getData());
                    // Because the activity starts it, result 111 is delivered to the host
                    // activity's onActivityResult rather than to this fragment's.
                    getActivity().startActivityForResult(intent, 111);
                }
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {

        // Stops the timer thread so it no longer posts page changes to a destroyed view.
        if (timer != null)
            timer.cancel();

        super.onDestroy();

    }

    private void showImagePicker() {

        final CharSequence[] options = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(options, (dialog, item) -> {

            // Options are matched by their label text, so these strings must stay in step with the
            // options array.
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

    public void takePicture() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setImagePickerCallback(this);

        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);

        // pickImage returns the file path the camera will write to. It is stored so it can be
        // restored with instance state.
        pickerPath = cameraPicker.pickImage();
    }

    public void pickImageMultiple() {

        imagePicker = new ImagePicker(this);
        imagePicker.allowMultiple();
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        // No path is kept for gallery picks, because the selected files come back in the result
        // intent.
        imagePicker.pickImage();
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // The button is shown and the keyboard hidden here only while the map container is gone.
        // The shown code never changes the map container's visibility.
        if (binding.frameMapContainer.getVisibility() == View.GONE) {
            AppUtils.hideSoftKeyword(getActivity());
            binding.btnFundNow.setVisibility(View.VISIBLE);
        }

        if (list != null && list.size() > 0) {
            // A selection of more than four images is rejected whole. Only a toast appears, and
            // any earlier pager and timer keep running.
            if (list.size() > 4) {
                Toast.makeText(getActivity(), "You can select up to 4 files only.", Toast.LENGTH_SHORT).show();
                return;
            }

            binding.viewpager.setVisibility(View.VISIBLE);

            // The adapter gets original file paths, not the generated thumbnails.
            List<String> strImages = new ArrayList<>();
            for (ChosenImage i : list) {
                strImages.add(i.getOriginalPath());
            }

            // A new adapter replaces any previous one, so each accepted selection replaces the
            // earlier images instead of adding to them. Closing an image re-runs the visibility
            // check.
            customPagerAdapter = new CustomPagerAdapter(getActivity(), strImages, 0, null, true, false, new CustomPagerAdapter.OnPagerClickListener() {
                @Override
                public void onCloseClick() {
                    setUploadStoryVisibility();
                }

                @Override
                public void onLikeClick(int adapterPos, boolean isLike) {
                }
            });
            binding.viewpager.setAdapter(customPagerAdapter);

            setUploadStoryVisibility();

            // The old timer is cancelled first so two timers never advance the pager at once.
            if (timer != null)
                timer.cancel();

            // Auto-advances the pager to the next image
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    // TimerTask runs off the UI thread, so the page change is posted to the view.
                    // The modulo wraps around: with three images the pages go 0, 1, 2, 0. The
                    // modulus is the size of the chosen list, not the adapter's current count.
                    binding.viewpager.post(() -> binding.viewpager.setCurrentItem((binding.viewpager.getCurrentItem() + 1) % list.size()));

                }
            };

            timer = new Timer();

            // First run after 2 seconds, then every 2 seconds
            timer.schedule(task, 2000, 2000);

            binding.btnFundNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers must have set customPagerAdapter first. The upload control shows while fewer than
     * four images remain; for example, closing one of four shows it again. The pager hides once
     * the last image is closed.
     */
    public void setUploadStoryVisibility() {
        binding.llUploadStory.setVisibility(customPagerAdapter.getData().size() < 4 ? View.VISIBLE : View.GONE);
        binding.viewpager.setVisibility((customPagerAdapter.getData().size() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the camera output path so onActivityCreated can restore it after recreation.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                pickerPath = savedInstanceState.getString("picker_path");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so onImagesChosen is not called for them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // After recreation the picker fields are null, so a picker is rebuilt with this
                // fragment as callback before the result is submitted.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // The rebuilt camera picker needs the saved path to find the photo it wrote;
                    // without it, submit has no file to read.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }
}
