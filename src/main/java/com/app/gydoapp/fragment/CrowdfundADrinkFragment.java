/*
 * Runs the screen where a user writes a message, attaches up to four images from the camera or
 * gallery, and passes both on to CrowdFundDrinkActivity. Setup runs in onViewCreated as init, then
 * initToolbar, then initListener; initListener needs the emojIcon created in init. Clicks go
 * through onClick, the pickers report back through onActivityResult, and onImagesChosen builds a
 * CustomPagerAdapter that the fund button and setUploadStoryVisibility then read. pickerPath is
 * kept across recreation so that a camera capture can still be found, and a Timer advances the
 * image pager until the fragment is destroyed.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentCrowdfundADrinkBinding;
import com.app.gydoapp.activities.CrowdFundDrinkActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.PermissionHelper;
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

public class CrowdfundADrinkFragment extends Fragment implements ImagePickerCallback, View.OnClickListener {
    /**
     * Set once when the instance is created; it is not read anywhere in this class.
     */
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private HomeActivity parentActivity;
    private FragmentCrowdfundADrinkBinding binding;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    private String pickerPath;
    private Timer timer;
    /**
     * isBack chooses a back arrow and a locked drawer over the menu icon; isSetHeight makes the
     * first-keyboard-open setup run only once.
     */
    private boolean isBack, isSetHeight = false;
    private EmojIconActions emojIcon;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    private LoginResponse.UserData userData;
    private CustomPagerAdapter customPagerAdapter;
    private PermissionHelper permissionHelper;

    /**
     * isBack is stored directly on the new instance rather than in the bundle, so only the
     * instance built here carries it.
     */
    public static Fragment newInstance(Bundle bundle, boolean isBack) {
        CrowdfundADrinkFragment crowdfundFragment = new CrowdfundADrinkFragment();
        crowdfundFragment.setArguments(bundle);
        crowdfundFragment.isBack = isBack;
        return crowdfundFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path saved in onSaveInstanceState, so a capture that finishes
        // after the fragment is recreated can still be located.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path", pickerPath);
        }
        mActivity = getActivity();
        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        parentActivity = ((HomeActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_crowdfund_a_drink, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.lockDrawer(isBack);
        parentActivity.visibleFooter(false);
        init();
        initToolbar();
        initListener();
    }

    @Override
    public void onDestroy() {
        // Stops the pager auto-advance so its task no longer posts to the pager after the fragment
        // is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picker_path", pickerPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 3111: gallery pick, 4222: camera capture
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The pickers can be null here if the fragment was recreated while the picker
                // screen was open, so they are rebuilt with this fragment as callback before the
                // result is submitted.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // Tells the rebuilt camera picker where the captured file was written, using
                    // the path restored in onCreate.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        } else if (view == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (view == binding.llUploadStory) {
            // The option dialog opens only when both storage and camera permission are already
            // granted; otherwise both are requested together under request code 101.
            int permissionCheck = ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            int permissionCheck1 = ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.CAMERA);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED)
                showImagePicker();
            else {
                String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permission, 101);
            }
        } else if (view == binding.btnFundNow) {
            // Funding needs at least one chosen image; with no adapter or an empty one, only an
            // alert is shown.
            if (customPagerAdapter == null || (customPagerAdapter != null && customPagerAdapter.getData().size() == 0)) {
                AppDialog.showAlertDialog(mActivity, getString(com.hbb20.R.string.app_name), "Please upload an image to proceed", null);
            } else {
                Intent intent = new Intent(mActivity, CrowdFundDrinkActivity.class);
                intent.putExtra("type", CrowdFundDrinkActivity.TYPE5);
                intent.putExtra("reason", binding.etMessage.getText().toString());
                intent.putStringArrayListExtra("image_name", customPagerAdapter == null ? new ArrayList<>() : (ArrayList<String>) customPagerAdapter.getData());
                // Started from the host activity, so the result for request code 111 is delivered
                // to the activity's onActivityResult, not this fragment's.
                mActivity.startActivityForResult(intent, 111);
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Hides the keyboard and shows the fund button only while the map container is gone.
        if (binding.frameMapContainer.getVisibility() == View.GONE) {
            AppUtils.hideSoftKeyword(mActivity);
            binding.btnFundNow.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0) {
            // A pick of more than four images shows a toast and leaves the current images and
            // pager unchanged.
            if (list.size() > 4) {
                Toast.makeText(mActivity, "You can select up to 4 files only.", Toast.LENGTH_SHORT).show();
            } else {
                binding.viewpager.setVisibility(View.VISIBLE);
                List<String> list1 = new ArrayList<>();
                for (ChosenImage item : list) {
                    list1.add(item.getOriginalPath());
                }
                // A new adapter replaces any earlier one, so each pick replaces the images shown
                // instead of adding to them; closing an image re-runs setUploadStoryVisibility.
                customPagerAdapter = new CustomPagerAdapter(mActivity, list1, 0, null, true, false,
                        new CustomPagerAdapter.OnPagerClickListener() {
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

                // Cancelling first keeps only one auto-advance timer running after repeated picks.
                if (timer != null) timer.cancel();

                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's thread, so the page change is posted to the
                        // pager's UI thread; with 3 images and page 2 showing, (2 + 1) % 3 = 0
                        // wraps back to the first page.
                        binding.viewpager.post(() -> binding.viewpager.setCurrentItem((binding.viewpager.getCurrentItem() + 1) % list.size()));
                    }
                };
                timer = new Timer();
                // The first advance comes 2000 ms after the pick, then every 2000 ms.
                timer.schedule(timerTask, 2000, 2000);
                binding.btnFundNow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String s) {

    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        // User data is loaded only when TinyDB reports a logged-in session; otherwise userData
        // stays null.
        if (tinyDB.isLogin(mActivity)) userData = tinyDB.getUser(mActivity);
        permissionHelper = new PermissionHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        binding.etMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.etMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etMessage.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        // The emoji and gallery icons stay disabled until the keyboard first opens, where
        // onKeyboardOpen enables them.
        binding.ivEmoji.setEnabled(false);
        binding.ivGallery.setEnabled(false);

        // Binds the emoji panel to the message field and emoji icon; initListener later attaches
        // its keyboard listener to this object.
        emojIcon = new EmojIconActions(mActivity, binding.getRoot(), binding.etMessage, binding.ivEmoji);
        emojIcon.setIconsIds(R.drawable.smile_emoji, R.drawable.smile_emoji);
        emojIcon.ShowEmojIcon();
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.crowdfund_drink));
        if (isBack) {
            binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        }

        binding.layoutToolbar.ivBack.setOnClickListener(this);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    private void initListener() {
        binding.llUploadStory.setOnClickListener(this);
        binding.btnFundNow.setOnClickListener(this);

        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                // Runs once: on the first keyboard open, the message field gets a fixed height of
                // the _120sdp dimension and both icons become enabled and fully opaque.
                if (!isSetHeight) {
                    isSetHeight = true;
                    Debug.e("FundedNow", "Keyboard Open");
                    int dimensionPixelSize = (int) getResources().getDimension(R.dimen._120sdp);
                    binding.etMessage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            dimensionPixelSize));
                    binding.ivEmoji.setEnabled(true);
                    binding.ivGallery.setEnabled(true);
                    binding.ivEmoji.setAlpha(1.0f);
                    binding.ivGallery.setAlpha(1.0f);
                }
            }

            @Override
            public void onKeyboardClose() {
                // Brings the upload area back when the keyboard closes, but only if the message is
                // not empty.
                if (binding.etMessage.getText().toString().length() > 0) {
                    binding.llUploadStory.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.etMessage.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Consumes the Done action after hiding the keyboard; other actions return false
                // and keep their default handling.
                AppUtils.hideSoftKeyword(mActivity);
                return true;
            }
            return false;
        });

        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvCharacterount.setVisibility(s.length() > 0 ? View.VISIBLE : View.VISIBLE);
                // Shows the current length against 500, for example "12/500"; the text itself is
                // not cut at that length here.
                binding.tvCharacterount.setText("" + s.length() + "/" + "500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showImagePicker() {
        final CharSequence[] items = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Select Option");
        builder.setItems(items, (dialog, item) -> {
            // Options are matched by their label text, so the labels here and in the comparisons
            // must stay the same.
            if (items[item].equals("Camera")) {
                dialog.dismiss();
                takePicture();
            } else if (items[item].equals("Photos")) {
                dialog.dismiss();
                pickImageMultiple();
            } else if (items[item].equals("Cancel")) {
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
        // The returned output path is kept so onSaveInstanceState and onActivityResult can restore
        // it.
        pickerPath = cameraPicker.pickImage();
    }

    public void pickImageMultiple() {
        imagePicker = new ImagePicker(this);
        imagePicker.allowMultiple();
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.pickImage();
    }

    /**
     * Requires customPagerAdapter to be set. With 4 images the upload area is hidden; after one is
     * closed, 3 < 4 shows it again, and the pager is hidden once no images are left.
     */
    public void setUploadStoryVisibility() {
        binding.llUploadStory.setVisibility(customPagerAdapter.getData().size() < 4 ? View.VISIBLE : View.GONE);
        binding.viewpager.setVisibility(customPagerAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }
}
