/*
 * Shows the home screen inside HomeActivity: a toolbar with a profile-completion meter and an
 * unread-notification badge, tiles that open other fragments or, for signed-out users, the signup
 * screen, and a text line that cycles through feed messages. When the view is created it wires the
 * clicks, then makes Retrofit calls whose callbacks fill the views. The feed is fetched for
 * everyone, but birthdays and notifications only when signed in. The stories tile first gets one
 * location fix, stores it in HomeActivity's static fields, then opens StoryActivity. A Timer and a
 * location callback outlive single calls and are cancelled in onDestroy.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.HomeFragmentBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.StoryActivity;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.RandomFeedResp;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.PermissionUtils;
import com.app.gydoapp.utils.Utility;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.app.gydoapp.utils.AppUtils.isEmpty;
import static com.app.gydoapp.utils.AppUtils.isNotEmpty;

/**
 * All click handling goes through onClick, which tells the views apart by comparing them with the
 * binding's fields.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();

    private Activity mActivity;
    /**
     * Refers to the same host as mActivity, typed so drawer, footer and fragment-stack calls can
     * be made.
     */
    private HomeActivity parentActivity;
    /**
     * Set in onCreateView and read by every callback below, including network callbacks that
     * arrive later.
     */
    private HomeFragmentBinding binding;

    private FirebaseEventHelper firebaseEventHelper;
    private ProgressHelper progressHelper;
    private TinyDB tinyDB;

    private String string;

    /**
     * Created in initLocation; the start and stop methods null-check the clients, so calling them
     * before that does nothing.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;

    /**
     * Takes no arguments; all state is built in the lifecycle methods.
     */
    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Both are taken in onCreate so they are set before onViewCreated uses them; the cast
        // throws ClassCastException if the host is not a HomeActivity.
        parentActivity = (HomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.lockDrawer(false);
        parentActivity.visibleFooter(true);

        // init must run first because it creates tinyDB, which initToolbar and the API calls read.
        init();
        initToolbar();
        initListener();

        api_getRandomFeed();
        // The birthday and notification calls need the user id of the stored login, so they are
        // skipped when signed out.
        if (tinyDB.isLogin(mActivity)) {
            api_getFriendsBirthday();
            api_getNotificationCount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Debug.e("UserHome", "onStart=");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.e("UserHome", "onDestroy=");
        // Cancels the feed timer and removes the location callback so neither keeps firing after
        // the fragment is gone.
        stopTimer();
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the code handed to the permission check in initLocation. If fewer than two
        // results come back, as when the request is cancelled, or either of the first two is
        // denied, StoryActivity opens without a new location fix.
        if (requestCode == 1001) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                startActivity(new Intent(getActivity(), StoryActivity.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A screen returning RESULT_OK under code 110 triggers a fresh unread count for the badge.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                api_getNotificationCount();
            }
        }
    }

    /**
     * @param v {@link View}
     *          Click
     */
    @Override
    public void onClick(View v) {

        // Each branch that needs an account sends a signed-out user to signup instead of opening
        // its screen.
        if (v == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (v == binding.layoutToolbar.notification) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity)) {
                startUserSignupActivity();
            } else {
                parentActivity.pushFragment(NotificationFragment.newInstance());
            }
        } else if (v == binding.layoutToolbar.llProfile) {
            // The profile opens without a login check or a beep.
            parentActivity.pushFragment(Use_Profile_fragment.newInstance(true));
        } else if (v == binding.llCrowdfund) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity)) {
                startUserSignupActivity();
            } else {
                // An empty bundle is passed, so the crowdfund screen gets no preset options.
                Bundle b = new Bundle();
                parentActivity.pushFragment(CrowdfundADrinkFragment.newInstance(b, true));
            }
        } else if (v == binding.llFriends) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity)) {
                startUserSignupActivity();
            } else {
                parentActivity.pushFragment(My_Friends_Fragment.newInstance(true));
            }
        } else if (v == binding.llStories) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity)) {
                startUserSignupActivity();
            } else {
                // Location comes before stories: StoryActivity opens either from the location
                // callback or from the permission-denied path.
                initLocation();
            }
        } else if (v == binding.ivGiftDrink) {
            Utility.playBeep(mActivity);
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_buy_friend_selected);
            // This tile needs no login; the analytics event is sent before the screen is pushed.
            parentActivity.pushFragment(User_Home_Fragment.newInstance(new Bundle()));
        }
    }

    // Initialize controls
    private void init() {
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);

        string = tinyDB.getString("Signup");

    }

    /**
     * Initialize toolbar
     */
    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.home));
        // Reads the stored user through tinyDB, which init has already created.
        toolbar_showPercentage();
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
        binding.layoutToolbar.notification.setOnClickListener(this);
        binding.layoutToolbar.llProfile.setOnClickListener(this);
    }

    private void initListener() {
        binding.llCrowdfund.setOnClickListener(this);
        binding.llFriends.setOnClickListener(this);
        binding.llStories.setOnClickListener(this);
        binding.ivGiftDrink.setOnClickListener(this);
    }

    private void initLocation() {
        try {
            // Resetting the flag lets each tap open StoryActivity once more.
            isOpenStory = false;
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);
            mSettingsClient = LocationServices.getSettingsClient(mActivity);
            locationRequest();
            locationSettingsRequest();
            locationCallback();

            // The check gets this fragment and code 1001, which onRequestPermissionsResult
            // handles; updates start right away only when it returns true.
            if (PermissionUtils.getInstance().checkLocationPermission(mActivity, this, 1001)) {
                startLocationUpdates();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void locationRequest() {
        // Updates are asked for every 1000 ms; the second setPriority replaces the first, so high
        // accuracy is what gets requested.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void locationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // Wraps the location request so the device settings can be checked against what it needs.
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Stops StoryActivity from opening a second time if another result arrives before removal
     * takes effect.
     */
    private boolean isOpenStory = false;

    private void locationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The newest fix goes into HomeActivity's static fields, where other screens can
                // read it.
                HomeActivity.latitude = locationResult.getLastLocation().getLatitude();
                HomeActivity.longitude = locationResult.getLastLocation().getLongitude();
                Log.e(TAG, "live location::" + HomeActivity.latitude + " " + HomeActivity.longitude);
                if (!isOpenStory) {
                    isOpenStory = true;
                    Intent intent = new Intent(getActivity(), StoryActivity.class);
                    startActivity(intent);
                }
                // Updates stop after the first result, so each tap asks for one fix.
                stopLocationUpdates();
            }
        };
    }

    private void startLocationUpdates() {
        if (mSettingsClient != null) {
            // Settings are checked first, and updates are requested only if that succeeds,
            // delivered on the current thread's Looper.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(mActivity, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                    Looper.myLooper());
                        }
                    }).addOnFailureListener(mActivity, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Only RESOLUTION_REQUIRED is handled, by showing the system dialog to change
                    // settings; other status codes are ignored, so no story opens.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // The dialog's result goes to the activity under code 1001, not to
                                // this fragment's permission handler.
                                rae.startResolutionForResult(mActivity, 1001);
                            } catch (IntentSender.SendIntentException sie) {
                                sie.printStackTrace();
                            }
                            break;
                    }
                }
            });
        }
    }

    private void stopLocationUpdates() {
        // Skipped before initLocation has created the client; the completion listener does
        // nothing.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                        }
                    });
        }
    }

    private void startUserSignupActivity() {
        Intent intent = new Intent(getActivity(), UserSignupActivity.class);
        // Launched from the activity with code 1, so the result goes to the activity rather than
        // to this fragment.
        getActivity().startActivityForResult(intent, 1);
    }


    /**
     * Expects a non-empty list, since get(0) is read in both branches; api_getFriendsBirthday only
     * calls it when the size is above zero.
     */
    public void dialog_birthday(ArrayList<LoginResponse.UserData> listUserData) {

        // The time is saved before showing, so api_getFriendsBirthday skips for the rest of the
        // calendar day even if the user taps skip.
        tinyDB.setBirthdayAlertDate(System.currentTimeMillis());

        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialog);
        dialog.setContentView(R.layout.view_alert_friend_bday);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
        // Back press does not close it; only the gift button or skip does.
        dialog.setCancelable(false);


        Button btnGiveGift = dialog.findViewById(R.id.btnGiveGift);
        EmojiAppCompatTextView tvBirthdayText = dialog.findViewById(R.id.tvBirthdayText);
        TextView tvSkip = dialog.findViewById(R.id.tvSkip);
        TextView tvViewMore = dialog.findViewById(R.id.tvViewMore);

        String bdayText = "Today is ";

        if (listUserData.size() == 1) {
            bdayText = bdayText + (isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + "'s birthday celebration. yay! GYDO thinks you should buy them a drink 🎂 🥳";
            tvViewMore.setVisibility(View.GONE);
        } else {
            // For four friends with Ann first this gives "Today is Ann and 3 others birthday
            // celebration...", and the view-more link is shown.
            bdayText = bdayText + (isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + " and " + (listUserData.size() - 1) + " others birthday celebration. yay! GYDO thinks you should buy them a drink 🎂 🥳";
            tvViewMore.setVisibility(View.VISIBLE);
            tvViewMore.setText("View more...");
        }

        tvBirthdayText.setText(bdayText);

        btnGiveGift.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle b = new Bundle();
            // Tells SelectFriendFragment it comes from the birthday alert, with no custom amount
            // and a zero price.
            b.putBoolean("isFromBirthday", true);
            b.putBoolean("isCustomAmount", false);
            b.putDouble("price", 0);
            parentActivity.pushFragment(SelectFriendFragment.newInstance(b));
        });

        tvViewMore.setOnClickListener(v -> {
            // The link text holds the state: "more" means collapsed, so a tap expands, and
            // otherwise it collapses.
            if (tvViewMore.getText().toString().contains("more")) {
                String bdayText1 = "";
                for (LoginResponse.UserData data : listUserData) {
                    bdayText1 = bdayText1 + (isNotEmpty(data.getFirstName()) ? data.getFirstName() : data.getUsername()) + ", ";
                }
                // The substring drops the trailing comma and space, so "Ann, Bob, " becomes "Ann,
                // Bob".
                bdayText1 = "Today is " + bdayText1.substring(0, bdayText1.length() - 2) + " birthday celebration. yay! GYDO thinks you should buy them a drink 🎂 🥳";
                tvBirthdayText.setText(bdayText1);
                tvViewMore.setText("View less...");
            } else {
                String bdayText2 = "Today is " + (isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + " and " + (listUserData.size() - 1) + " others birthday celebration. yay! GYDO thinks you should buy them a drink 🎂 🥳";
                tvBirthdayText.setText(bdayText2);
                tvViewMore.setText("View more...");
            }

        });

        tvSkip.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Created with the fragment and replaced in startTimer; stopTimer sets it to null after
     * cancelling.
     */
    Timer timer = new Timer();
    /**
     * Index of the feed message on screen, written by the response callback and the timer thread.
     */
    int indexText = 0;

    private void toolbar_showPercentage() {

        LoginResponse.UserData userData = tinyDB.getUser(getActivity());

        // With no stored user the toolbar keeps its layout defaults.
        if (userData != null) {

            // Without an image URL, AppUtils.getUserImage is asked for a fallback, and noImageGydo
            // supplies the placeholder options.
            Glide.with(mActivity)
                    .load(isNotEmpty(userData.getImage_url()) ? userData.getImage_url() : AppUtils.getUserImage(userData.getImage_url()))
                    .apply(AppUtils.noImageGydo())
                    .into(binding.layoutToolbar.ivUser);

            // Each of the five filled profile fields counts for 20%
            double result = 0;
            if (isNotEmpty(userData.getFirstName()))
                result += (double) 1 / 5 * 100;
            if (isNotEmpty(userData.getPhone()))
                result += (double) 1 / 5 * 100;
            if (isNotEmpty(userData.getEmail())) {
                result += (double) 1 / 5 * 100;
            }
            if (isNotEmpty(userData.getDob())) {
                result += (double) 1 / 5 * 100;
            }
            if (isNotEmpty(userData.getFavourite_drink())) {
                try {
                    // The favourite drink counts only when it parses as a JSON array with at least
                    // one item; malformed text adds nothing.
                    JSONArray array = new JSONArray(userData.getFavourite_drink());
                    if (array.length() > 0) {
                        result += (double) 1 / 5 * 100;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A full score hides the meter. With only name, phone and email set the result is 60,
            // so the bar shows 60 and the text "60%".
            if (result >= 100) {
                binding.layoutToolbar.llProfile.setVisibility(View.GONE);
            } else {
                binding.layoutToolbar.llProfile.setVisibility(View.VISIBLE);
                binding.layoutToolbar.progressBar.setProgress(
                        (int) Math.round(result));
                binding.layoutToolbar.tvPercentage.setText((int) Math.round(result) + "%");
            }
        }
    }

    private void startTimer() {
        // A cancelled Timer cannot be scheduled again, so the old one is stopped and a new one
        // made, which keeps a single ticker running.
        stopTimer();
        timer = new Timer();
        // The first tick comes after 10 seconds and then every 10 seconds on the timer's own
        // thread, so the view update is posted to the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                indexText++;
                if (randomFeeds != null) {
                    // Wraps the index: with three messages the ticks show 1, 2, 0, 1 and so on.
                    if (indexText >= randomFeeds.size()) {
                        indexText = 0;
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // The size is checked again because the list can be replaced by a new
                            // response between the tick and the posted update.
                            if (randomFeeds.size() > indexText) {
                                binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                            }
                        });
                    }

                }
            }

        }, 10000, 10000);
    }

    private void stopTimer() {
        // The null check lets this run more than once, as in startTimer and onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Replaced as a whole by each feed response rather than added to.
     */
    private List<String> randomFeeds = new ArrayList<>();

    private void api_getRandomFeed() {
        Call<RandomFeedResp> call = RetrofitClient.getInstance().getApi().getRandomFeed();
        call.enqueue(new Callback<RandomFeedResp>() {
            @Override
            public void onResponse(Call<RandomFeedResp> call, Response<RandomFeedResp> response) {
                if (response.isSuccessful()) {
                    binding.tvRandomFeed.setVisibility(View.VISIBLE);
                    // The index is reset so the first message of the new list shows at once.
                    indexText = 0;
                    randomFeeds = response.body().getMessage();

                    binding.tvRandomFeed.setSelected(true);
                    if (randomFeeds != null && randomFeeds.size() > indexText)
                        binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                    // The timer only starts if the fragment is visible when the response arrives;
                    // otherwise the first message stays.
                    if (isVisible()) {
                        startTimer();
                    }
                } else if (getActivity() != null) {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RandomFeedResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void api_getFriendsBirthday() {

        // DateUtils.isSameDay compares calendar days in the default time zone; a fresh install's
        // stored value falls on another day, so the call goes ahead.
        if (DateUtils.isSameDay(new Date(), new Date(tinyDB.getBirthdayAlertDate()))) return;

        String user_id = tinyDB.getUser(getActivity()).getId();

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("user_id", user_id);

        Call<MyFriendsResp> call = RetrofitClient.getInstance().getApi().getFriendBirthday(param);
        call.enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                if (response.isSuccessful()) {

                    // A response that arrives after the fragment is detached is dropped before any
                    // dialog is built.
                    if (!isAdded()) return;

                    MyFriendsResp result = response.body();
                    if (result.getMessage() != null && result.getMessage().size() > 0) {
                        // Duplicates are removed before counting, so a list holding only nameless
                        // or null entries shows no dialog.
                        ArrayList<LoginResponse.UserData> listUserData = removeDuplicates((ArrayList<LoginResponse.UserData>) result.getMessage());
                        if (listUserData.size() > 0) {
                            dialog_birthday(listUserData);
                        }
                    }

                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MyFriendsResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaced by each notification response; getNotifications returns this same list object, not
     * a copy.
     */
    ArrayList<NotificationResp.NotificationInfo> listNotifications = new ArrayList<>();

    public ArrayList<NotificationResp.NotificationInfo> getNotifications() {
        return listNotifications;
    }

    /**
     * Keeps the first entry for each user id, or, without an id, for each display name, which is
     * the first name or else the username. Null entries and entries with neither name are
     * dropped. Example: [Ann, Ann, null, Bob] of one Ann gives [Ann, Bob]; two different users
     * with the same first name both stay. The result can be empty even when the input was not.
     */
    private ArrayList<LoginResponse.UserData> removeDuplicates(ArrayList<LoginResponse.UserData> listUserData) {
        ArrayList<LoginResponse.UserData> list = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();

        for (int i = 0; i < listUserData.size(); i++) {
            if (listUserData.get(i) != null && (!isEmpty(listUserData.get(i).getFirstName()) || !isEmpty(listUserData.get(i).getUsername()))) {

                String key = isNotEmpty(listUserData.get(i).getId()) ? listUserData.get(i).getId()
                        : isNotEmpty(listUserData.get(i).getFirstName()) ? listUserData.get(i).getFirstName() : listUserData.get(i).getUsername();

                // Ids and fallback names share one key list, and contains scans it in full each
                // time.
                if (!keys.contains(key)) {
                    keys.add(key);
                    list.add(listUserData.get(i));
                }
            }
        }
        return list;
    }

    private void api_getNotificationCount() {

        // Checked here as well because onActivityResult calls this directly, without the check in
        // onViewCreated.
        if (!tinyDB.isLogin(mActivity)) return;

        String user_id = tinyDB.getUser(getActivity()).getId();

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("user_id", user_id);

        Call<NotificationResp> call = RetrofitClient.getInstance().getApi().getNotification(param);
        call.enqueue(new Callback<NotificationResp>() {
            @Override
            public void onResponse(Call<NotificationResp> call, Response<NotificationResp> response) {
                if (response.isSuccessful()) {
                    NotificationResp result = response.body();

                    int count = 0;
                    if (result.getData() != null) {
                        // Kept so getNotifications can hand the latest list to other code.
                        listNotifications = (ArrayList<NotificationResp.NotificationInfo>) result.getData();
                        for (NotificationResp.NotificationInfo info : listNotifications) {
                            // Anything other than 1 counts as unread: five entries with two read
                            // give a badge of "3".
                            if (info.getIs_read() != 1) {
                                count++;
                            }
                        }
                    }

                    // A zero count, including an absent data list, hides the badge.
                    if (count > 0) {
                        binding.layoutToolbar.tvNotificaionCount.setVisibility(View.VISIBLE);
                        binding.layoutToolbar.tvNotificaionCount.setText(count + "");
                    } else {
                        binding.layoutToolbar.tvNotificaionCount.setVisibility(View.GONE);
                    }
                } else {
                    String error = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
