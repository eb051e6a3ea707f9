/*
 * Shows two story feeds: a horizontal strip loaded in one request, with the user's own story first
 * and then other stories, and a vertical list loaded in blocks of limit items as the user scrolls
 * down. Tapping the avatar checks storage and camera permissions, then offers the camera or the
 * gallery. Either route passes an image path to PhotoEditorActivity; the edited file it returns is
 * uploaded, the returned image URL is posted as the user's story, and getStory() reloads the
 * strip. The paged items live in list_storyGydo for the life of the fragment instance, and page,
 * isLoading and isLoadingDone together decide when the next block is requested. pickerPath is kept
 * in the saved state so that a camera result arriving after recreation can still be resolved.
 */
package com.app.gydoapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentStoryBinding;
import com.app.gydoapp.activities.BetterActivityResult;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.StoryViewActivity;
import com.app.gydoapp.adapter.StoryAdapter;
import com.app.gydoapp.adapter.StoryGydoAdapter;
import com.app.gydoapp.controller.decoration.ItemDecorationHorizontal;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.editor.PhotoEditorActivity;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.StoryGydoModel;
import com.app.gydoapp.model.StoryGydoResp;
import com.app.gydoapp.model.StoryModel;
import com.app.gydoapp.model.StoryResp;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FileUtils;
import com.app.gydoapp.utils.PermissionHelper;
import com.app.gydoapp.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// implement StoryGydoAdapter.OnStoryClickListener, ImagePickerCallback
public class StoryFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener, StoryGydoAdapter.OnStoryClickListener, ImagePickerCallback {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Registered as the fragment is constructed, so it is in place before navigateToEditor
     * launches the editor through it with a per-call result callback.
     */
    public BetterActivityResult<Intent, ActivityResult> activityResult =
            BetterActivityResult.registerActivityForResult(this);
    /**
     * Set to this in onCreate and handed to StoryGydoAdapter, so profile taps on list rows come
     * back to onProfileClick.
     */
    private StoryGydoAdapter.OnStoryClickListener onStoryClickListener;

    /**
     * Created by takePicture. It is null again after the fragment is recreated, so
     * onActivityResult rebuilds it from pickerPath in that case.
     */
    private CameraImagePicker cameraPicker;

    public static Fragment newInstance() {
        return new StoryFragment();
    }

    // declarations
    private FragmentStoryBinding binding;
    private Activity mActivity;
    private StoryAdapter adapter_story;
    private ArrayList<StoryModel> list_story;
    private TinyDB tinyDB;
    private LoginResponse.UserData userData;
    private ProgressHelper progressHelper;

    private StoryGydoAdapter adapter_storyGydo;
    /**
     * Initialised with the instance rather than the view, so its items survive a view rebuild and
     * onViewCreated can rebind them instead of fetching again.
     */
    private List<StoryGydoModel> list_storyGydo = new ArrayList<>();
    /**
     * This is the start offset sent to the server, not a page number. It moves by limit on each
     * scroll request (0, 10, 20, ...) and steps back on a failed request.
     */
    private int page = 0;
    private int limit = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Restores the output path of a camera capture that was started before the fragment was
        // recreated.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        
        onStoryClickListener  = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // call methods
        init();
        initListener();
        // getStory and getStoryGydo read userData and progressHelper, so init() must run before
        // them.
        getStory();
        // If the instance already holds paged items, for example when only the view was rebuilt,
        // they are rebound without a request. Otherwise the first block (start 0) is fetched with
        // the progress dialog.
        if (list_storyGydo.isEmpty())
            getStoryGydo(true, page);
        else
            fillAdapter_storyGydo();
    }

    private PermissionHelper permissionHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper. Its listener from init() does nothing on a
        // grant, so the picker dialog opens only on a later tap of flUser.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private String pickerPath;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that onCreate can hand it back to the camera picker after recreation.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture stops here, leaving nothing in progress.
        if (resultCode != Activity.RESULT_OK)
            return;

        // For a gallery pick, the content Uri is turned into a File by FileUtils.from and its path
        // is sent to the editor. Any exception is only logged.
        if (requestCode == SELECT_IMAGE) {
            try {
                Uri imageUri = data.getData();
                File file = FileUtils.from(mActivity, imageUri);
                Log.e(TAG, "imageUri::" + file.getAbsolutePath());
                navigateToEditor(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
            // camera result from the image picker
            if (cameraPicker == null) {
                // The picker is missing when the camera app outlived this fragment instance. It is
                // rebuilt and reinitialised with the saved pickerPath so that submit can find the
                // captured file and call onImagesChosen.
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        }
    }

    /**
     * Used both as the gallery request code in onActivityResult and as the permission request code
     * in dialog_imagePicker.
     */
    private final int SELECT_IMAGE = 101;

    @Override
    public void onClick(View v) {
        if (v == binding.flUser) {
            dialog_imagePicker();
        }
    }

    // override additionally
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // StoryViewActivity receives the whole strip list and the tapped index, so it can open at
        // that story and page through the rest.
        Bundle bundle_obj = new Bundle();
        bundle_obj.putInt("position", i);
        bundle_obj.putParcelableArrayList("story", list_story);

        Intent intent_obj = new Intent(mActivity, StoryViewActivity.class);
        intent_obj.putExtras(bundle_obj);
        startActivity(intent_obj);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onProfileClick(StoryGydoModel object) {
        // getCases() must be non-null here. The case string picks which bottom sheet opens: one
        // keyed by user name or one keyed by user id.
        if (object.getCases().equals("untappd")) {
            BottomSheetUntappedFragment bottomSheet = BottomSheetUntappedFragment.newInstance(object.getUserName());
            bottomSheet.show(getChildFragmentManager(), "BottomSheetUntappedFragment");
        } else {
            BottomsheetUserProfileFragment bottomSheet = BottomsheetUserProfileFragment.newInstance(object.getUserId());
            bottomSheet.show(getChildFragmentManager(), "BottomsheetUserProfileFragment");
        }
    }


    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first chosen image is used, and an empty or null list is ignored.
        if (list != null && list.size() > 0) {
            navigateToEditor(list.get(0).getOriginalPath());
        }
    }

    // helper methods
    private void init() {
        tinyDB = new TinyDB(getContext());
        userData = tinyDB.getUser(getActivity());
        progressHelper = new ProgressHelper(getActivity());

        // initialize permissionHelper
        permissionHelper = new PermissionHelper(this).setListener(new PermissionHelper.PermissionsListener() {
            @Override
            public void onPermissionGranted(int request_code) {
            }
            @Override
            public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {
            }
        });

    }

    private void initListener() {
        binding.flUser.setOnClickListener(this);
        binding.rvStoryGydo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any downward scroll starts the next block, wherever the list is positioned,
                // unless a request is running or the server has signalled the end. Example: with
                // page 0 and limit 10, the first downward scroll sets page to 10 and requests
                // start 10.
                if (dy > 0) {
                    if (!isLoading && !isLoadingDone) {
                        page = page + limit;
                        getStoryGydo(false, page);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {super.onScrollStateChanged(recyclerView, newState);}
        });
    }

    private void dialog_imagePicker() {
        // Both WRITE_EXTERNAL_STORAGE and CAMERA must be granted before the dialog opens. If
        // either is missing, both are requested and the method returns without showing options.
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadImagePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED
                || hasReadImagePermission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
            // show permission dialog
            permissionHelper.requestPermission(permissions, SELECT_IMAGE);
            return;
        }

        final CharSequence[] options = {"Camera", "Photos", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Select Option");
        builder.setItems(options, (dialog, item) -> {
            // Options are matched by their label text, so renaming a label in options requires the
            // same change here.
            if (options[item].equals("Camera")) {
                dialog.dismiss();
                takePicture();
            } else if (options[item].equals("Photos")) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chosen gallery image comes back through onActivityResult under SELECT_IMAGE.
                startActivityForResult(Intent.createChooser(intent,""), SELECT_IMAGE);
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    public void takePicture() {
        // A fresh picker is built for each capture. The path from pickImage is kept in pickerPath
        // for recreation, and the result reaches onActivityResult under Picker.PICK_IMAGE_CAMERA
        // and then onImagesChosen.
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        pickerPath = cameraPicker.pickImage();
    }

    private void navigateToEditor(String sourceImagePath) {
        try {
            Intent photoEditorIntent = new Intent(mActivity, PhotoEditorActivity.class);
            photoEditorIntent.putExtra("selectedImagePath", sourceImagePath);
            activityResult.launch(photoEditorIntent, activityResult -> {
                // Only RESULT_OK continues. The edited file path is read from the "imagePath"
                // extra and uploaded.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    final String imagePath = data.getStringExtra("imagePath");
                    Log.e(TAG, imagePath);
                    uploadImage(new File(imagePath));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillAdapter_story() {
        // An empty or null list leaves the strip as it is, and no adapter is created.
        if (list_story != null && list_story.size() > 0) {
            if (adapter_story == null) {
                adapter_story = new StoryAdapter(mActivity);
                adapter_story.setOnItemClickListener(this);
            }
            adapter_story.doRefresh(list_story);

            // Layout manager, decoration and adapter are attached once. Later calls only refresh
            // the data, since a second addItemDecoration would stack more spacing.
            if (binding.rvStory.getAdapter() == null) {
                binding.rvStory.setHasFixedSize(false);
                binding.rvStory.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                binding.rvStory.addItemDecoration(new ItemDecorationHorizontal(mActivity, R.dimen._5sdp, R.dimen._5sdp));
                binding.rvStory.setAdapter(adapter_story);
            }
        }
    }

    private void fillAdapter_storyGydo() {
        if (list_storyGydo != null && list_storyGydo.size() > 0) {
            if (adapter_storyGydo == null) {
                // The adapter is reused across calls and refreshed with the whole accumulated list
                // each time a block arrives.
                adapter_storyGydo = new StoryGydoAdapter(mActivity, onStoryClickListener);
            }
            adapter_storyGydo.doRefresh(list_storyGydo);

            if (binding.rvStoryGydo.getAdapter() == null) {
                binding.rvStoryGydo.setHasFixedSize(false);
                binding.rvStoryGydo.setLayoutManager(new LinearLayoutManager(mActivity));
                binding.rvStoryGydo.setAdapter(adapter_storyGydo);
            }
        }
    }

    private void displayData(StoryModel storyModel) {
        if (storyModel != null) {

            // Glide.with throws for a destroyed activity, which can happen when the response
            // arrives after the screen has closed.
            if (mActivity.isDestroyed())
                return;

            Glide.with(mActivity)
                    .load(AppUtils.getUserImage(storyModel.getUserImage()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The progress bar is hidden on failure as well as success. Returning
                            // false lets Glide still apply the error drawable or the loaded image.
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.ivUser);
        }
    }

    public void getStory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userData.getId());

        RetrofitClient.getInstance().getApi().getStory(map).enqueue(new Callback<StoryResp>() {
            @Override
            public void onResponse(Call<StoryResp> call, Response<StoryResp> response) {
                if (response.isSuccessful()) {
                    StoryResp storyResp = response.body();
                    // The list is rebuilt on every call, so a reload after setStory replaces the
                    // strip instead of appending to it.
                    list_story = new ArrayList<>();

                    // When getMyStory() is a String, no own story is shown. Otherwise it is
                    // converted to a StoryModel through a JSON round-trip, drawn in the avatar and
                    // placed first in the strip.
                    if (storyResp != null && !(storyResp.getMyStory() instanceof String)) {
                        StoryModel storyModel = (StoryModel) Utility.jsonToPojo(Utility.pojoToJson(storyResp.getMyStory()), StoryModel.class);
                        displayData(storyModel);
                        list_story.add(storyModel);
                    }
                    if (storyResp != null)
                        list_story.addAll(storyResp.getOtherStory());

                    fillAdapter_story();
                } else {
                    // Non-2xx replies show the message derived from the status code and error
                    // body.
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StoryResp> call, Throwable t) {
                // getContext() is null once the fragment is detached, so no toast is shown then.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Connection Not Found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    public void getStoryGydo(boolean showProgress, int start) {
        // Set before the request so that further scroll events do not start a duplicate call for
        // the same offset.
        isLoading = true;

        if (showProgress)
            progressHelper.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userData.getId());
        map.put("start", start);
        map.put("limit", limit);

        // Coordinates are sent only when both are non-zero, so an exact 0.0 is treated as no
        // location.
        if (HomeActivity.latitude != 0.0 && HomeActivity.longitude != 0.0) {
            map.put("lat", HomeActivity.latitude);
            map.put("lng", HomeActivity.longitude);
        }

        RetrofitClient.getInstance().getApi().getStoryGydo(map).enqueue(new Callback<StoryGydoResp>() {
            @Override
            public void onResponse(Call<StoryGydoResp> call, Response<StoryGydoResp> response) {
                isLoading = false;
                if (showProgress)
                    progressHelper.dismiss();

                // A failed status, a null body or a false success flag all set isLoadingDone.
                // Nothing shown here resets it, so paging stays stopped for this instance.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getSuccess()) {
                    List<StoryGydoModel> list = response.body().getData();
                    // reverse the received page
                    Collections.reverse(list);

                    // Each block is reversed before it is appended, so items within a block are
                    // reversed while blocks keep request order.
                    list_storyGydo.addAll(list);
                    fillAdapter_storyGydo();
                } else {
                    isLoadingDone = true;
                }
            }

            @Override
            public void onFailure(Call<StoryGydoResp> call, Throwable t) {
                t.printStackTrace();
                isLoading = false;
                // Steps the offset back so the next scroll retries the failed block. Example:
                // start 20 with limit 10 gives page 10, and the next scroll requests 20 again;
                // start 0 stays 0.
                page = Math.max(0, start - limit);
                if (showProgress)
                    progressHelper.dismiss();

                if (getContext() != null)
                    Toast.makeText(getContext(), "Connection Not Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isLoadingDone = false;
    private boolean isLoading = false;

    private void uploadImage(File filePath) {
        if (filePath != null) {
            // The file goes as the multipart field "image" under its own name, sent with a
            // separate text part.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), filePath);
            RequestBody infoUser = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", filePath.getName(), requestFile);

            RetrofitClient.getInstance().getApi().uploadImage(body, infoUser).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The reply must be JSON with a "message" object. Its "image_url"
                            // (empty if absent) becomes the story image, and parse or read errors
                            // are only logged.
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            JSONObject object = jsonObject.getJSONObject("message");
                            String imageUrl = object.optString("image_url");
                            setStory(imageUrl);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Registers the uploaded image URL as the current user's story. On success getStory() reloads
     * the strip so the new story appears.
     */
    public void setStory(String filePath) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userData.getId());
        map.put("image", filePath);

        RetrofitClient.getInstance().getApi().setStory(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    getStory();
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
