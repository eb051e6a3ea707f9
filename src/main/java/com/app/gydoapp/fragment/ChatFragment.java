/*
 * Shows one conversation's message history and sends text, quick-reply, image and video messages
 * to the server. onCreateView reads the ConversationInfo argument, sets up the list and loads the
 * first page; PaginationListener loads older pages, gated by the shared isLoading and isLoadMore
 * flags. A media message goes through a permission check, an option dialog, an external picker,
 * onActivityResult, the picker callbacks, a multipart upload and finally sendMessage with the URL
 * the server returns. While the fragment is started, messages posted on EventBus for this
 * conversation are appended live, and each send also appends a local copy right away.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentChatBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.ChatAdapter;
import com.app.gydoapp.custom.BottomSheetListView;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.ConversationMessageResp;
import com.app.gydoapp.model.CreateConversationMessageResp;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MessageInfo;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FileUtils;
import com.app.gydoapp.utils.PermissionHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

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

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the picker callbacks so every picker built here reports back to this fragment, and
 * View.OnClickListener so the toolbar back arrow can be handled by onClick.
 */
public class ChatFragment extends Fragment implements ImagePickerCallback, VideoPickerCallback, View.OnClickListener {

    FragmentChatBinding binding;

    /**
     * Set from the "conversationInfo" argument; its id fields are passed through Integer.parseInt
     * on every request, so a non-numeric id throws NumberFormatException.
     */
    ConversationInfo conversationInfo;
    ChatAdapter adapter;
    LinearLayoutManager manager;
    ProgressHelper progressHelper;
    TinyDB tinyDB;
    /**
     * Assigned only when TinyDB reports a login; sendMessage, readAll and
     * addMessageObjectToAdapter dereference it without a null check.
     */
    LoginResponse.UserData userInfo;
    FileUtils fileUtils;

    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * Path returned by the camera pickers; it is saved in onSaveInstanceState and restored in
     * onCreateView so onActivityResult can rebuild a camera picker after the fragment was
     * recreated while the camera app was open.
     */
    String pickerPath;
    private VideoPicker videoPicker;
    private CameraVideoPicker cameraVideoPicker;
    PermissionHelper permissionHelper;


    /**
     * Filled from upload responses; IMAGE_URL holds the returned URL for both image and video
     * uploads, and the last upload to finish wins.
     */
    String IMAGE_NAME, IMAGE_URL;
    /**
     * Page size, and also the end-of-history test: a page with fewer than 15 items sets isLoadMore
     * to false.
     */
    int COUNT = 15;
    /**
     * isLoading is true while a fetch or a send is in flight; isLoadMore turns false after a short
     * page. downloadMore needs isLoadMore true and isLoading false before it fetches.
     */
    boolean isLoading = false, isLoadMore = true;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        // The fragment must be created with a "conversationInfo" argument; without one
        // getArguments() or the cast fails and the view is never built.
        conversationInfo = (ConversationInfo) getArguments().getSerializable("conversationInfo");
        if (savedInstanceState != null)
            pickerPath = savedInstanceState.getString("picker_path");

        // Must run after conversationInfo is set, because it reads the friend's name from it.
        initToolbar();

        View root = binding.getRoot();
        progressHelper = new ProgressHelper(getActivity());
        fileUtils = new FileUtils(getContext());
        tinyDB = new TinyDB(getContext());

        if (tinyDB.isLogin(getActivity()))
            userInfo = tinyDB.getUser(getContext());

        // This listener is replaced by the one set further down before the view is returned.
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        manager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation anchored to the bottom of the list,
        // next to the input field.
        manager.setStackFromEnd(true);
        binding.rvChat.setLayoutManager(manager);
        adapter = new ChatAdapter(getActivity(), conversationInfo.getFriend_image());
        // The adapter calls downloadMore on this listener to request older history.
        adapter.setPaginationHistoryListener(new PaginationListener());

        binding.rvChat.setAdapter(adapter);
        // The first call runs with an empty adapter, so it sends count 0 and shows the progress
        // dialog.
        getChatMessages();

        binding.edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means a whitespace-only input such as "   " counts as empty: it has
                // length 0, so the button stays disabled and drawn at half opacity.
                if (binding.edMessage.getText().toString().trim().length() > 0) {
                    binding.btnSend.setEnabled(true);
                    binding.btnSend.setAlpha(1);
                } else {
                    binding.btnSend.setEnabled(false);
                    binding.btnSend.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //Send Text Message
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text twice, once for the request and once for the local copy, before
                // clearing it; clearing first would send and show an empty message.
                sendMessage(binding.edMessage.getText().toString(), Constants.MSG_TYPE.TEXT.name(), "txt");
                addMessageObjectToAdapter(binding.edMessage.getText().toString(), Constants.MSG_TYPE.TEXT.name(), "txt");
                binding.edMessage.setText("");

            }
        });


        // Request code 101 leads to the image dialog and 102 to the video dialog, matching the
        // codes the upload click listeners pass to requestPermission.
        permissionHelper = new PermissionHelper(this).setListener(new PermissionHelper.PermissionsListener() {
            @Override
            public void onPermissionGranted(int request_code) {

                if (request_code == 101) {
                    showImagePicker();
                }

                if (request_code == 102) {
                    showVideoPicker();
                }
            }

            @Override
            public void onPermissionRejectedManyTimes(List<String> rejectedPerms, int request_code) {

            }
        });

        binding.ivSmartReplay.setOnClickListener(onClickListenerSmartReply);
        binding.ivUploadImage.setOnClickListener(onClickListenerUploadImage);
        binding.ivUploadVideo.setOnClickListener(onClickListenerUploadVideo);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so MessageInfo events posted while the
        // fragment is stopped never reach onMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores pickerPath so a camera result that arrives after recreation can still be
        // resolved.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionHelper can call onPermissionGranted for codes 101 and
        // 102.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A picker is null here when the fragment was recreated while
        // the external app was open, so it is rebuilt with this fragment as callback before
        // submit(data) is called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_VIDEO_CAMERA) {
                if (cameraVideoPicker == null) {
                    // The camera video picker is rebuilt with the saved pickerPath so the library
                    // can find the recorded file.
                    cameraVideoPicker = new CameraVideoPicker(this, pickerPath);
                    cameraVideoPicker.setVideoPickerCallback(this);
                    cameraVideoPicker.setVideoPickerCallback(this);
                }
                cameraVideoPicker.submit(data);
            } else if (requestCode == Picker.PICK_VIDEO_DEVICE) {
                if (videoPicker == null) {
                    videoPicker = new VideoPicker(this);
                    videoPicker.setVideoPickerCallback(this);
                }
                videoPicker.submit(data);
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // The camera image picker gets the saved pickerPath through reinitialize
                    // instead of the constructor.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        // Only the first chosen image is used; a null or empty list does nothing.
        if (images != null && images.size() > 0) {
            String upoading_uri = images.get(0).getOriginalPath();
            Uri myUri = Uri.parse(upoading_uri);
            final File file;
            // Content URIs are resolved to a file path through FileUtils; anything else is used
            // directly as a path.
            if (myUri.toString().contains("content:/")) {
                file = new File(fileUtils.getPath(myUri));
            } else
                file = new File(myUri.toString());
            // The upload runs in the background and sends the server message from its own
            // callback. The local copy added next shows the device path at once, not the server
            // URL.
            uploadImage(file);
            addMessageObjectToAdapter(upoading_uri, Constants.MSG_TYPE.IMAGE.name(), "image/jpg");
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        if (files != null && files.size() > 0) {
            String upoading_uri = files.get(0).getOriginalPath();
            Uri myUri = Uri.parse(upoading_uri);
            File file;
            if (myUri.toString().contains("content:/")) {
                file = new File(fileUtils.getPath(myUri));
            } else
                file = new File(myUri.toString());

            // size in MB; videos above 10 MB are rejected
            long file_size = file.length() / 1024 / 1024;
            if (file_size <= 10) {
                // Like images, the video is uploaded first and the chat message is sent from the
                // upload callback, while a local copy with the device path appears right away.
                uploadVideo(file);
                addMessageObjectToAdapter(upoading_uri, Constants.MSG_TYPE.VIDEO.name(), "video/mp4");
            } else {
                AppDialog.showAlertDialog(getActivity(), getString(R.string.app_name), "Please choose a video with size of less or equal 10 MB", null);
            }
        }
    }

    @Override
    public void onError(String s) {
        // Shows the picker library's error text as a long toast.
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
    }


    //================= Events =================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageInfo event) {
        Debug.e("Chat", "ChatMEssage==" + event);
        // Only events for the open conversation are appended, always at the end of the list,
        // followed by a delayed scroll down.
        if (conversationInfo.getConversation_id().equals(event.getConversation_id())) {
            if (adapter != null) {
                adapter.add(event, adapter.getItemCount());
                scrollMessageListDown();
            }
        }
    }


    //============== Custom Methods ====================

    private void initToolbar() {
        // Sets the friend's name as the title and makes the back arrow call this fragment's
        // onClick.
        binding.layoutToolbar.tvHeaderTitle.setText(conversationInfo.getFriend_name());
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void getChatMessages() {
        // Setting isLoading before the call keeps PaginationListener from starting a second fetch
        // for the same offset.
        isLoading = true;
        if (adapter.getItemCount() == 0)
            progressHelper.show();
        // Reads the stored user directly instead of using userInfo, so a stored user must exist
        // even though userInfo is only set after a login check.
        TinyDB tinyDB = new TinyDB(getContext());
        LoginResponse.UserData userData = tinyDB.getUser(getContext());
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", Integer.parseInt(userData.getId()));
        params.put("limit", COUNT);
        // The number of loaded items is the offset: with 30 messages shown, the request asks for
        // up to 15 more starting after those 30.
        params.put("count", adapter.getItemCount());
        params.put("conversation_id", Integer.parseInt(conversationInfo.getConversation_id()));
        params.put("created_by", Integer.parseInt(conversationInfo.getCreated_by()));

        Call<ConversationMessageResp> call = RetrofitClient.getInstance().getApi().getConversationMessages(params);

        call.enqueue(new Callback<ConversationMessageResp>() {
            @Override
            public void onResponse(Call<ConversationMessageResp> call, Response<ConversationMessageResp> response) {
                progressHelper.dismiss();
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    // A full page of 15 leaves more history to load; any shorter page, including
                    // an empty one, ends pagination.
                    isLoadMore = response.body().getConversation().size() == COUNT;

                    // The first page is reversed and bulk-added, then scrolled to the bottom.
                    // Later pages go through the single-argument add, and ChatAdapter decides
                    // where those items are inserted.
                    if (adapter.getItemCount() == 0) {
                        Collections.reverse(response.body().getConversation());
                        adapter.addAll(response.body().getConversation());
                        scrollMessageListDown();
                    } else {
                        for (MessageInfo m : response.body().getConversation()) {
                            adapter.add(m);
                        }
                    }

                    if (getActivity() instanceof HomeActivity) {
                    }
                } else {
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.defalut_error_msg);
                    }
                }

                // The empty-state view is updated only after a response; a failure in onFailure
                // leaves it unchanged.
                binding.NoConversation.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ConversationMessageResp> call, Throwable t) {
                // Clearing isLoading on failure lets a later downloadMore retry the same offset.
                isLoading = false;
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends one message and uses nothing from the response body, because callers add the local
     * copy themselves. isLoading stays true until the response arrives, which also pauses
     * pagination meanwhile.
     */
    private void sendMessage(String msg, String msg_type, String mime) {
        isLoading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", Integer.parseInt(userInfo.getId()));
        params.put("conversation_id", Integer.parseInt(conversationInfo.getConversation_id()));
        params.put("friend_id", Integer.parseInt(conversationInfo.getFriend_id()));
        params.put("created_by", Integer.parseInt(conversationInfo.getCreated_by()));
        params.put("message", StringEscapeUtils.escapeJava(msg));
        params.put("msg_type", msg_type);
        params.put("mime", mime);


        Call<CreateConversationMessageResp> call = RetrofitClient.getInstance().getApi().sendMessage(params);

        call.enqueue(new Callback<CreateConversationMessageResp>() {
            @Override
            public void onResponse(Call<CreateConversationMessageResp>
                                           call, Response<CreateConversationMessageResp> response) {
                // Dismisses the shared progress dialog even though sendMessage never shows it,
                // which can also close one opened by another request.
                progressHelper.dismiss();
                isLoading = false;
                if (!response.isSuccessful() || response.body() == null) {
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.defalut_error_msg);
                    }
                }

                binding.NoConversation.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<CreateConversationMessageResp> call, Throwable t) {
                isLoading = false;
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Inner class so downloadMore can read the fragment's isLoadMore and isLoading flags and call
     * getChatMessages.
     */
    public class PaginationListener implements ChatAdapter.PaginationHistoryListener {

        @Override
        public void downloadMore() {
            Log.w("Chat", "downloadMore");

            if (isLoadMore && !isLoading) {
                getChatMessages();
            }
        }
    }

    /**
     * Marks every message of the conversation as read, then on success, error or network failure
     * alike posts the badge-refresh event and finishes the host activity with RESULT_OK.
     */
    public void readAll() {
        progressHelper.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", Integer.parseInt(userInfo.getId()));
        params.put("conversation_id", Integer.parseInt(conversationInfo.getConversation_id()));

        Call<ErrorData> call = RetrofitClient.getInstance().getApi().readAllMessage(params);
        call.enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                progressHelper.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    if (AppUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.defalut_error_msg);
                    }
                }
                refreshHomeBadge();

                Intent intentData = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intentData);
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
                refreshHomeBadge();

                Intent intentData = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intentData);
                getActivity().finish();
            }
        });
    }

    private void refreshHomeBadge() {
        MessageInfo msg = new MessageInfo();
        // Posts an empty MessageInfo on the default bus so every registered MessageInfo subscriber
        // is notified.
        EventBus.getDefault().post(msg);
    }

    private void scrollMessageListDown() {
        // new Handler() binds to the calling thread's looper, which is the main thread for every
        // caller here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Debug.e("Chat", "CHAT COUNT=" + adapter.getItemCount() + ",SECTION=" + adapter.getItemCount());
                // Runs one second later and reads the item count at that moment, so messages added
                // during the delay are included in the scroll.
                binding.rvChat.smoothScrollToPosition(adapter.getItemCount());
            }
        }, 1000);
    }

    /**
     * Builds the sender's local copy of a message: is_read is 1 and created_at is Unix seconds as
     * text, so 1700000000123 ms becomes "1700000000". The copy is appended at the end of the list,
     * followed by a delayed scroll down.
     */
    private void addMessageObjectToAdapter(String message, String messageType, String mime) {
        MessageInfo msgObj = new MessageInfo();
        msgObj.setConversation_id(conversationInfo.getConversation_id());
        msgObj.setUser_id(userInfo.getId());
        msgObj.setFriend_id(conversationInfo.getFriend_id());
        msgObj.setMessage(message);
        msgObj.setMsg_type(messageType);
        msgObj.setMime(mime);
        msgObj.setCreated_at((System.currentTimeMillis() / 1000L) + "");
        msgObj.setIs_read(1);
        adapter.add(msgObj, adapter.getItemCount());
        scrollMessageListDown();
    }

    /**
     * Offers three fixed phrases in a bottom sheet; tapping one sends it and adds a local copy
     * exactly as the send button does, then closes the sheet.
     */
    private void showBottomQuickReply() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.view_bottomsheet_quickreply);

        final List<String> list = new ArrayList<>();
        list.add("Wanna grab a drink later?");
        list.add("Where\'s your favourite spot to get a beer?");
        list.add("Wanna meetup for a drink after work?");

        BottomSheetListView listView = dialog.findViewById(R.id.listViewBtmSheet);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sendMessage(list.get(position), Constants.MSG_TYPE.TEXT.name(), "txt");
                addMessageObjectToAdapter(list.get(position), Constants.MSG_TYPE.TEXT.name(), "txt");
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // The window exists only once the dialog is shown, so the transparent background is set
        // after show().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showImagePicker() {
        final CharSequence[] options = {"Camera", "Photo", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Choices are matched by their label text, so renaming an entry in options
                // requires changing the matching string here too.
                if (options[item].equals("Camera")) {
                    dialog.dismiss();
                    takePicture();
                } else if (options[item].equals("Photo")) {
                    dialog.dismiss();
                    pickImageSingle();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void showVideoPicker() {
        final CharSequence[] options = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Same label matching as the image dialog, with "Gallery" in place of "Photo".
                if (options[item].equals("Camera")) {
                    dialog.dismiss();
                    takeVideo();
                } else if (options[item].equals("Gallery")) {
                    dialog.dismiss();
                    pickVideoSingle();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the device gallery for one image; the result comes back through onActivityResult and
     * then onImagesChosen. ensureMaxSize limits the processed image to 500 by 500.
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

    public void takePicture() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(200);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        // The returned path is kept in pickerPath so the photo can still be found if the fragment
        // is recreated before the result arrives.
        pickerPath = cameraPicker.pickImage();
    }

    /**
     * Opens the device gallery for one video; the result comes back through onActivityResult and
     * then onVideosChosen.
     */
    private void pickVideoSingle() {
        videoPicker = new VideoPicker(this);
        videoPicker.setVideoPickerCallback(this);
        videoPicker.shouldGenerateMetadata(true);
        videoPicker.shouldGeneratePreviewImages(true);
        videoPicker.pickVideo();
    }

    private void takeVideo() {

        Bundle bundle = new Bundle();
        bundle.putInt(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        bundle.putInt(MediaStore.EXTRA_DURATION_LIMIT, 5);

        cameraVideoPicker = new CameraVideoPicker(this);
        cameraVideoPicker.shouldGenerateMetadata(true);
        cameraVideoPicker.shouldGeneratePreviewImages(true);
        cameraVideoPicker.setVideoPickerCallback(this);
        // Like takePicture, keeps the path returned by the picker for onActivityResult.
        pickerPath = cameraVideoPicker.pickVideo();
    }

    private void uploadImage(File file) {

        // Sends the file as the multipart part "image" plus a text type part. On success it reads
        // message.image_name and message.image_url from the JSON body and sends an IMAGE message
        // carrying that URL.
        if (file != null) {
            RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "image/jpg'");
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), reqFile);
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().uploadImage(image, type);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Debug.e("ImageUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            String resp = response.body().string();
                            JSONObject jsonObjectMsg = new JSONObject(resp);
                            // A missing or non-object "message" throws JSONException, and then no
                            // chat message is sent, although the local copy is already shown.
                            // optString returns an empty string for an absent key, and that is the
                            // text sendMessage would send.
                            IMAGE_NAME = jsonObjectMsg.getJSONObject("message").optString("image_name");
                            IMAGE_URL = jsonObjectMsg.getJSONObject("message").optString("image_url");
                            sendMessage(IMAGE_URL, Constants.MSG_TYPE.IMAGE.name(), "image/jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                        Debug.e("ImageUpload", "Success");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Debug.e("ImageUpload", "Fai");
                }
            });
        }
    }

    private void uploadVideo(File file) {

        // Sends the file as the multipart part "video"; the returned URL is read from the same
        // message.image_url key used for images and sent as a VIDEO message.
        if (file != null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("video/mp4"), file);
            MultipartBody.Part video = MultipartBody.Part.createFormData("video", file.getName(), reqFile);
            Call<ResponseBody> call = RetrofitClient.getInstance().getApi().uploadVideo(video);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Debug.e("VideoUpload", "Success");
                    if (response.isSuccessful()) {
                        try {
                            String resp = response.body().string();
                            JSONObject jsonObjectMsg = new JSONObject(resp);
                            IMAGE_URL = jsonObjectMsg.getJSONObject("message").optString("image_url");
                            sendMessage(IMAGE_URL, Constants.MSG_TYPE.VIDEO.name(), "video/mp4");
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                        Debug.e("VideoUpload", "Success");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Debug.e("VideoUpload", "Fai");
                }

            });
        }
    }


    @Override
    public void onClick(View view) {
        // The back arrow defers to the host activity's back handling.
        if (view == binding.layoutToolbar.ivBack) {
            getActivity().onBackPressed();
        }
    }

    View.OnClickListener onClickListenerSmartReply = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showBottomQuickReply();
        }
    };

    View.OnClickListener onClickListenerUploadImage = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both storage write and camera permission are needed. If either is missing, both are
            // requested under code 101, and a grant opens the image dialog through the
            // PermissionHelper listener.
            int writeExternalStorage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);

            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                showImagePicker();
            } else {
                String[] permissions = new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permissions, 101);
            }
        }
    };

    View.OnClickListener onClickListenerUploadVideo = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same check as for images, but requested under code 102, so a grant opens the video
            // dialog.
            int writeExternalStorage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);

            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                showVideoPicker();
            } else {
                String[] permissions = new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA};
                permissionHelper.requestPermission(permissions, 102);
            }
        }
    };
}
