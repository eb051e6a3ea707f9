/*
 * Shows the logged-in user's notifications. In onViewCreated the fragment locks the host drawer,
 * hides the footer, creates its helpers and, if the user is logged in, fetches the notification
 * list. Any HTTP response to that fetch also fires readAllPush for the same user. The inner
 * QuickAdapter builds each row from the notification's type code and JSON data, including a
 * time-limited gift button. For unpaid "102" items that button calls getAllUsers, which either
 * reuses the shared AppConstatns.listAllUsers or fetches, filters, deduplicates and sorts users
 * into it, and then pushes SelectFriendFragment with a bundle carrying the notification id.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityNotificationBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.CustomPagerAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.AllUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.RequestDrinkNotificationInfo;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    private ActivityNotificationBinding binding;
    private HomeActivity parentActivity;
    private ArrayList<NotificationResp.NotificationInfo> listNotifications;
    private FirebaseEventHelper firebaseEventHelper;
    private ProgressHelper progressHelper;
    private TinyDB tinyDB;
    private LoginResponse.UserData userData;
    /**
     * Holds the filtered, deduplicated and sorted users; the same items are copied into
     * AppConstatns.listAllUsers, which getAllUsers checks first.
     */
    private List<LoginResponse.UserData> listAllUsers = new ArrayList<>();

    public static Fragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The host must be a HomeActivity, or this cast throws; onViewCreated and getAllUsers call
        // drawer, footer and navigation methods on it.
        parentActivity = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.lockDrawer(true);
        parentActivity.visibleFooter(false);
        // init must run before the login check because it creates tinyDB.
        init();
        initToolbar();
        if (tinyDB.isLogin(mActivity)) {
            // userData is assigned only here; readAllPush reads it, and readAllPush runs only from
            // getNotification's response, which is reached only after this assignment.
            userData= tinyDB.getUser(mActivity);
            getNotification();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        }
    }


    private void init() {
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.notifications));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    /**
     * Sends the user id as a "user_id" map entry; the response body is not read, a non-2xx status
     * shows the server's error message, and a network failure is only logged.
     */
    private void readAllPush() {
        String userId = userData.getId();
        final HashMap<String, String> user = new HashMap<>();
        user.put("user_id", userId);
        Call<NotificationResp> call = RetrofitClient.getInstance().getApi().readAllPush(user);
        call.enqueue(new Callback<NotificationResp>() {
            @Override
            public void onResponse(Call<NotificationResp> call, Response<NotificationResp> response) {
                if (!response.isSuccessful()) {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void getNotification() {
        // Returning before progressHelper.show keeps a logged-out call from leaving the progress
        // indicator on screen.
        if(!tinyDB.isLogin(mActivity)){
            return;
        }
        String userId = tinyDB.getUser(mActivity).getId();
        progressHelper.show();
        final HashMap<String, String> user = new HashMap<>();
        user.put("user_id", userId);
        Call<NotificationResp> call = RetrofitClient.getInstance().getApi().getNotification(user);
        call.enqueue(new Callback<NotificationResp>() {
            @Override
            public void onResponse(Call<NotificationResp> call, Response<NotificationResp> response) {
                progressHelper.dismiss();
                // readAllPush runs for every HTTP response, successful or not, but not on network
                // failure.
                readAllPush();
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // A non-empty list gets a new QuickAdapter and layout manager on every
                        // load; the cast requires getData to return an ArrayList at runtime.
                        listNotifications = (ArrayList<NotificationResp.NotificationInfo>) response.body().getData();
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                        QuickAdapter adapter = new QuickAdapter();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                        binding.recyclerView.setLayoutManager(linearLayoutManager);
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setNewData(listNotifications);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
                Toast.makeText(mActivity, "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * With a cached non-empty user list, navigation happens at once. Otherwise, the users are
     * fetched, and navigation waits for a successful response; an error status or network failure
     * only dismisses the progress indicator. Both paths pass the same three bundle keys.
     */
    private void getAllUsers(String notificationId) {
        if (null != AppConstatns.listAllUsers && AppConstatns.listAllUsers.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isStartFriendsScreen", true);
            bundle.putBoolean("isFromBirthday", true);
            bundle.putString("notification_id", notificationId);
            parentActivity.pushFragment(SelectFriendFragment.newInstance(bundle));
        } else {
            listAllUsers = new ArrayList<>();

            progressHelper.show();
            Call<AllUserResp> call = RetrofitClient.getInstance().getApi().getAllUser();
            call.enqueue(new Callback<AllUserResp>() {
                @Override
                public void onResponse(Call<AllUserResp> call, Response<AllUserResp> response) {
                    progressHelper.dismiss();
                    if (response.isSuccessful()) {
                        AllUserResp resGetAllUsers = response.body();
                        tinyDB = new TinyDB(mActivity);
                        LoginResponse.UserData login = tinyDB.getUser(mActivity);
                        // Drop the logged-in user from the list
                        for (int i = 0; i < resGetAllUsers.getMessage().size(); i++) {
                            if (AppUtils.isNotEmpty(resGetAllUsers.getMessage().get(i).getId())) {
                                if (resGetAllUsers.getMessage().get(i).getId().equals(login.getId())) {
                                    resGetAllUsers.getMessage().remove(i);
                                    // Stopping right after the removal means the index shift
                                    // caused by remove never skips an element.
                                    break;
                                }
                            }
                        }
                        listAllUsers = new ArrayList<>();
                        // The cast requires getMessage to return an ArrayList at runtime.
                        listAllUsers = removeDuplicates((ArrayList<LoginResponse.UserData>) resGetAllUsers.getMessage());
                        // The reversed comparison (o2 against o1) puts larger is_birthday values
                        // first, and every user must have a non-null is_birthday. Collections.sort
                        // is stable, so users with equal values keep their deduplicated order.
                        Collections.sort(listAllUsers, (o1, o2) -> o2.getIs_birthday().compareTo(o1.getIs_birthday()));
                        // The shared list's contents are replaced rather than the reference
                        // reassigned, so any holder of that list object sees the new users.
                        AppConstatns.listAllUsers.clear();
                        AppConstatns.listAllUsers.addAll(listAllUsers);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isStartFriendsScreen", true);
                        bundle.putBoolean("isFromBirthday", true);
                        bundle.putString("notification_id", notificationId);
                        parentActivity.pushFragment(SelectFriendFragment.newInstance(bundle));
                    }
                }

                @Override
                public void onFailure(Call<AllUserResp> call, Throwable t) {
                    progressHelper.dismiss();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Keeps the first user for each key. The key is the user id when it is non-empty, otherwise
     * firstName when it is non-empty, otherwise username. Users with neither name, and null
     * entries, are dropped. For example, two users with the same id become one entry. The contains
     * check is linear, so the whole method is O(n²).
     */
    private ArrayList<LoginResponse.UserData> removeDuplicates(ArrayList<LoginResponse.UserData> data) {
        ArrayList<LoginResponse.UserData> newList = new ArrayList<LoginResponse.UserData>();
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (null != data.get(i) && (!AppUtils.isEmpty(data.get(i).getFirstName()) || !AppUtils.isEmpty(data.get(i).getUsername()))) {
                String fname = "";
                if (AppUtils.isNotEmpty(data.get(i).getFirstName())) {
                    fname = data.get(i).getFirstName();
                } else {
                    fname = data.get(i).getUsername();
                }
                // For example, a user with an empty id and firstName "Ann" gets the key "Ann",
                // while a user with id "7" gets the key "7" whatever the name.
                String key = AppUtils.isNotEmpty(data.get(i).getId()) ? data.get(i).getId() : fname;
                if (!keys.contains(key)) {
                    keys.add(key);
                    newList.add(data.get(i));
                }
            }
        }
        return newList;
    }

    /**
     * An inner, non-static class, so convert can reach mActivity and getAllUsers. Because
     * getItemViewType returns the position, every row has its own view type, and a holder is only
     * ever rebound to the same position.
     */
    public class QuickAdapter extends BaseQuickAdapter<NotificationResp.NotificationInfo, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.list_item_notifications);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotificationResp.NotificationInfo item) {
            EmojiAppCompatTextView tvMessage = helper.itemView.findViewById(R.id.tvMessage);
            EmojiAppCompatTextView tvDate = helper.itemView.findViewById(R.id.tvDate);
            Button btnGiftGydo = helper.itemView.findViewById(R.id.btnGiftGydo);
            EmojiAppCompatTextView mess2 = helper.itemView.findViewById(R.id.v_mess2);
            ViewPager viewPagerImages = helper.itemView.findViewById(R.id.viewPagerImages);

            tvDate.setText(AppUtils.getFormattedDate(item.getCreated_at()));

            // Type "101" keeps only the text before the first "Send", so "Ann wants a drink Send
            // one" becomes "Ann wants a drink ". Other types drop the fixed redeem sentence.
            String message = item.getType().equals("101") ? item.getMessage().split("Send")[0] : item.getMessage().replace("Open GYDO to redeem your Drink", "");
            tvMessage.setText(StringEscapeUtils.unescapeJava(message.startsWith("Awesome")?message.replace("Awesome","Awesome,"):message));

            // For type "101" items not yet requested, the button label comes from the parsed data
            // only when Gson returns non-null info. Visibility depends only on whether created_at
            // is within 30 minutes.
            if (item.getType().equals("101") && item.getIs_requested() != 1) {
                try {
                    JSONObject data = new JSONObject(item.getData());
                    RequestDrinkNotificationInfo info = getCheckInInfo(data);
                    if (null != info) {
                        info.setNotification_id(item.getId());
                        btnGiftGydo.setText("Give " + info.getUser_info().getUsername() + " the gift of GYDO");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (AppUtils.isWithin30Mins(item.getCreated_at())) {
                    btnGiftGydo.setVisibility(View.VISIBLE);
                } else {
                    btnGiftGydo.setVisibility(View.GONE);
                }

            } else if (item.getType().equals("102") && item.getIs_paid() != 1) {
                btnGiftGydo.setText("Give the Gift of GYDO");
                if (AppUtils.isWithin14Days(item.getCreated_at())) {
                    btnGiftGydo.setVisibility(View.VISIBLE);
                } else {
                    btnGiftGydo.setVisibility(View.GONE);
                }
            } else {
                btnGiftGydo.setVisibility(View.GONE);
            }

            // Type "601" rows hide the date, show the decoded thanks_message when present and page
            // through the images listed in the data JSON.
            if (item.getType().equals("601")) {
                tvDate.setVisibility(View.GONE);

                try {
                    JSONObject data = new JSONObject(item.getData());
                    String thanksMessage = data.optString("thanks_message");
                    JSONArray jsonArray = data.optJSONArray("images");

                    // optString returns an empty string when the key is missing, so mess2 is
                    // hidden in that case.
                    mess2.setText(StringEscapeUtils.unescapeJava(AppUtils.isNotEmpty(thanksMessage) ? thanksMessage : ""));
                    mess2.setVisibility(AppUtils.isNotEmpty(mess2.getText().toString()) ? View.VISIBLE : View.GONE);

                    if (jsonArray != null && jsonArray.length() > 0) {
                        viewPagerImages.setVisibility(View.VISIBLE);
                        List<String> listImages = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String data1 = jsonArray.getString(i);
                            // Empty image entries are skipped, and each remaining entry is turned
                            // into a display value by getUserImage.
                            if (!data1.isEmpty()) {
                                listImages.add(AppUtils.getUserImage(jsonArray.getString(i)));
                            }
                        }
                        // The pager receives the row's adapter position; both listener callbacks
                        // are empty, so close and like taps on these images do nothing here.
                        viewPagerImages.setAdapter(new CustomPagerAdapter(mActivity, listImages, helper.getAdapterPosition(), null, false, false,new CustomPagerAdapter.OnPagerClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onLikeClick(int position, boolean isAdd) {

                            }
                        }));
                    } else {
                        viewPagerImages.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Rows of every other type hide the pager and second message and show the date
                // again.
                viewPagerImages.setVisibility(View.GONE);
                mess2.setVisibility(View.GONE);
                tvDate.setVisibility(View.VISIBLE);
            }
            // The listener is reattached on each bind using that bind's item. For "101" a click
            // parses the data as in the bind step, and for unpaid "102" it opens friend selection
            // through getAllUsers with the notification id.
            btnGiftGydo.setOnClickListener(v -> {
                if (item.getType().equals("101") && item.getIs_requested() != 1) {
                    JSONObject data = null;
                    try {
                        data = new JSONObject(item.getData());
                        RequestDrinkNotificationInfo info = getCheckInInfo(data);
                        if (null != info) {
                            info.setNotification_id(item.getId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (item.getType().equals("102") && item.getIs_paid() != 1) {
                    getAllUsers(item.getId());
                }
            });
        }

        /**
         * Gson maps the JSON object's string form onto RequestDrinkNotificationInfo by field name;
         * a JSON null input would yield null, which callers check.
         */
        RequestDrinkNotificationInfo getCheckInInfo(JSONObject jsonObject) {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.toString(), RequestDrinkNotificationInfo.class);
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions, matching the per-position view types below.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

}
