/*
 * Runs a drink-gifting home screen. Three tiles pick a fixed gift amount of 10, 25 or 100; a
 * fourth tile opens a field for a custom amount of at least 10. Each confirmed amount fetches all
 * users, stores them in AppConstatns.listAllUsers, and then either opens BuyDrinkForFriendActivity
 * for a user passed in the arguments or pushes a friend-selection fragment through HomeActivity.
 * On view creation it may also show a how-it-works dialog and a birthday dialog for today's friend
 * birthdays. It also loads feed strings that a background Timer rotates into a text view every ten
 * seconds until onDestroyView cancels it.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.UserHomeFragmentBinding;
import com.app.gydo.databinding.ViewAlertCheckboxBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.activities.BuyDrinkForFriendActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.CustomPriceFilter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.AllUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.RandomFeedResp;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for all five tiles and buttons plus the toolbar back
 * icon, so onClick tells them apart by comparing the clicked view with each binding field.
 */
public class User_Home_Fragment extends Fragment implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Set once in onCreate and used as the Context for TinyDB, ProgressHelper, beeps and
     * navigation.
     */
    private Activity mActivity;
    private TinyDB tinyDB;
    /**
     * The cast in onCreate throws ClassCastException unless the host activity is a HomeActivity.
     */
    private HomeActivity homeactivity;
    /**
     * Read once per successful user fetch: when true, it clicks the custom-amount tile, then it is
     * reset to false.
     */
    private boolean mIsBackVisible = false;
    private ProgressHelper progressHelper;
    private UserHomeFragmentBinding binding;
    private FirebaseEventHelper firebaseEventHelper;
    private String signupStatus;
    /**
     * Replaced by startTimer and nulled by stopTimer, because a cancelled java.util.Timer can
     * never schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Position in randomFeeds of the text on screen. The timer thread changes it, and the feed
     * callback resets it to 0 on the main thread.
     */
    private int indexText = 0;
    private List<String> randomFeeds = new ArrayList<>();
    private List<LoginResponse.UserData> listAllUsers = new ArrayList<>();
    private ArrayList<NotificationResp.NotificationInfo> listNotifications = new ArrayList<>();
    /**
     * Taken from the "user" argument. When non-null, a successful user fetch goes straight to
     * BuyDrinkForFriendActivity instead of a selection fragment.
     */
    private LoginResponse.UserData object_user;

    /**
     * The bundle should not be null, because onViewCreated calls getArguments().containsKey
     * without a null check.
     */
    public static Fragment newInstance(Bundle args) {
        User_Home_Fragment fragment = new User_Home_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        homeactivity = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later method touches binding, so none of them may run before this inflation or
        // after the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_home_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeactivity.visibleFooter(true);

        // init must run first, because everything below uses tinyDB, progressHelper or
        // firebaseEventHelper.
        init();
        initToolbar();
        initListener();

        signupStatus = tinyDB.getString("Signup");

        // The user is stored as a Serializable under "user" and read back with a cast to
        // LoginResponse.UserData.
        if (getArguments().containsKey("user"))
        {
            object_user = (LoginResponse.UserData) getArguments().getSerializable("user");
        }

        // The flag defaults to false, so the dialog appears on every view creation until it is
        // submitted with its checkbox ticked.
        if (!tinyDB.getBoolean("isHowToBuyDrinks",false))
            dialog_welcome();

        // Only for logged-in users, because getFriendsBirthday reads the id of the stored user.
        if (tinyDB.isLogin(mActivity)) getFriendsBirthday();
        getRandomFeed();

        new CustomPriceFilter(binding.etCustomAmount);
        // check for keyboard open or close
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                isOpen -> {
                    // When the keyboard closes with text in the custom field, the select-friend
                    // button is shown. A successful user fetch hides it again.
                    if (!isOpen){
                        if(binding.etCustomAmount.getText().toString().length()>0) {
                            binding.btnSelectFriend.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack){
            mActivity.onBackPressed();
        } else if (view == binding.flDrinkIsOnMe){
            Utility.playBeep(mActivity);
            chnageBg(true, false, false, false);
            getAllUsers(false,10, false, false);
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_amount_selected);
        } else if (view == binding.flRoundIsOnMe){
            Utility.playBeep(mActivity);
            chnageBg(false, true, false, false);
            getAllUsers(false,25, false, false);
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_amount_selected);
        } else if (view == binding.flPartyIsOnMe){
            Utility.playBeep(mActivity);
            chnageBg(false, false, true, false);
            getAllUsers(false,100, false, false);
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_amount_selected);
        } else if (view == binding.relCustomAmount){
            // A guest still triggers the analytics event but is sent to sign-up instead of getting
            // the amount field.
            if (!tinyDB.isLogin(mActivity)){

                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_amount_selected);
                startUserSignupActivity();

            }else {

                // Highlights the custom tile, then clears, shows and focuses the field and asks
                // for the soft keyboard so the amount can be typed at once.
                chnageBg(false, false, false, true);
                binding.etCustomAmount.setText("");
                binding.etCustomAmount.setVisibility(View.VISIBLE);
                binding.etCustomAmount.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etCustomAmount, InputMethodManager.SHOW_IMPLICIT);

            }
        } else if (view == binding.btnSelectFriend){

            if (!tinyDB.isLogin(getActivity())){

                startUserSignupActivity();

            }else {

                // The text must be non-empty and parse to at least 10. For example, "9.5" shows
                // the alert, while "10" calls getAllUsers(false, 10.0, true, true).
                if (binding.etCustomAmount.getText().toString().length() > 0 && Double.parseDouble(binding.etCustomAmount.getText().toString()) >= 10){

                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_amount_selected);
                    // Unlike the fixed tiles, this passes true for both isFromBirthday and
                    // isCustomAmount, and both flags travel on in the fragment bundle.
                    getAllUsers(false, Double.parseDouble(binding.etCustomAmount.getText().toString()), true, true);

                } else {

                    // Both callbacks are empty, so the alert only informs and leaves the typed
                    // amount in place.
                    AppDialog.showAlertDialog(getActivity(), "GYDO", "Gift amount should be more than $10", new AppListner.DialogCallback() {
                        @Override
                        public void onClickPositiveButton() {
                        }

                        @Override
                        public void onClickNegativeButton() {
                        }
                    });

                }

            }
        }
    }

    /**
     * The helpers take the activity captured in onCreate, so this needs onCreate to have run.
     */
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(getActivity());
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.select_drink));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void initListener() {
        binding.flDrinkIsOnMe.setOnClickListener(this);
        binding.flRoundIsOnMe.setOnClickListener(this);
        binding.flPartyIsOnMe.setOnClickListener(this);
        binding.relCustomAmount.setOnClickListener(this);
        binding.btnSelectFriend.setOnClickListener(this);
    }

    /**
     * Full-screen and not cancelable, so only the submit button closes it. Submitting stores the
     * checkbox state under "isHowToBuyDrinks", which decides whether the dialog appears again.
     */
    public void dialog_welcome() {

        Dialog dialog_welcome = new Dialog(getActivity(), R.style.FullScreenDialog);
        ViewAlertCheckboxBinding viewAlertCheckboxBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_alert_checkbox, null, false);

        dialog_welcome.setContentView(viewAlertCheckboxBinding.getRoot());
        dialog_welcome.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog_welcome.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
        dialog_welcome.setCancelable(false);

        viewAlertCheckboxBinding.tvTitle.setText(getString(R.string.here_how_works));
        viewAlertCheckboxBinding.tvMessage.setText(getString(R.string.msg_buy_drink));

        viewAlertCheckboxBinding.btnSubmit.setOnClickListener(v -> {
            tinyDB.putBoolean("isHowToBuyDrinks",viewAlertCheckboxBinding.cbSave.isChecked());
            dialog_welcome.dismiss();
        });

        dialog_welcome.show();
    }

    /**
     * Started from the activity with request code 1, so the result is delivered to the activity's
     * onActivityResult, not to this fragment's.
     */
    private void startUserSignupActivity() {

        Intent intent = new Intent(getActivity(),  UserSignupActivity.class);
        getActivity().startActivityForResult(intent, 1);

    }

    /**
     * Calls stopTimer first so only one timer runs. The first tick comes after 10 seconds, then
     * one every 10 seconds. With three feeds, the index goes 0, 1, 2, 0.
     */
    private void startTimer(){
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // Runs on the timer thread. The index is advanced and wrapped here, and only the
                // text change is posted to the UI thread.
                ++indexText;
                if (randomFeeds!=null) {
                    if (indexText >= randomFeeds.size()) indexText = 0;

                    // getActivity() is null once the fragment is detached, and then the tick is
                    // dropped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // Checked again on the UI thread, because randomFeeds may have been
                            // replaced between the tick and this run.
                            if (randomFeeds.size() > indexText) {
                                binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                            }
                        });
                    }
                }
            }

        }, 10000, 10000);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so that no later tick writes to a destroyed binding.
        stopTimer();
        super.onDestroyView();
    }

    private void stopTimer(){
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
    }

    // ===========================================================
    // Methods for backgrounds image
    // ===========================================================

    private void chnageBg(boolean isDrink, boolean isRound, boolean isParty, boolean isCustomer) {
        // Resets all four images to their plain drawables, then swaps in the "_s" drawable for the
        // first true flag only. With every flag false, nothing stays highlighted.
        binding.ivDrinkIsOnMe.setImageResource(R.drawable.drinkonme);
        binding.ivRoundIsOnMe.setImageResource(R.drawable.roundonme);
        binding.ivPartyIsOnMe.setImageResource(R.drawable.partyonme);
        binding.ivCustomAmount.setImageResource(R.drawable.customeronme);

        if (isDrink) {
            binding.ivDrinkIsOnMe.setImageResource(R.drawable.drinkonme_s);
        } else if (isRound) {
            binding.ivRoundIsOnMe.setImageResource(R.drawable.roundonme_s);
        } else if (isParty) {
            binding.ivPartyIsOnMe.setImageResource(R.drawable.partyonme_s);
        } else if (isCustomer) {
            binding.ivCustomAmount.setImageResource(R.drawable.customeronme_s);
        }
    }

    // ===========================================================
    // Retrofit calling
    // ===========================================================

    public void getAllUsers(boolean isStartFriendsScreen, double price, boolean isFromBirthday, boolean isCustomAmount) {
        // Fetches every user, drops the logged-in user, dedupes and sorts the rest, publishes them
        // to AppConstatns, resets the custom-amount UI and then routes by login state, object_user
        // and contact selection.
        listAllUsers = new ArrayList<>();
        // Dismissed in both onResponse and onFailure, so the progress indicator always closes once
        // the call finishes.
        progressHelper.show();
        RetrofitClient.getInstance().getApi().getAllUser().enqueue(new Callback<AllUserResp>() {
            @Override
            public void onResponse(@NonNull Call<AllUserResp> call, @NonNull Response<AllUserResp> response) {
                progressHelper.dismiss();
                // If the fragment has been detached, the callback stops here, before it touches
                // binding, getArguments or homeactivity.
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    AllUserResp resp = response.body();

                    LoginResponse.UserData userData = tinyDB.getUser(getActivity());

                    if (userData != null) {
                        // Stops at the first entry whose id matches the stored user, so removing
                        // inside the indexed loop never shifts an unvisited element under the
                        // index.
                        for (int i = 0; i < resp.getMessage().size(); i++) {
                            if (AppUtils.isNotEmpty(resp.getMessage().get(i).getId())) {
                                if (resp.getMessage().get(i).getId().equals(userData.getId())) {
                                    resp.getMessage().remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    listAllUsers = new ArrayList<>();
                    // Users are deduplicated by id before sorting, so the sort order of equal
                    // entries plays no part in which one is kept.
                    listAllUsers = removeDuplicates((ArrayList<LoginResponse.UserData>) resp.getMessage());
                    // Compares the second entry against the first, so the order is descending by
                    // getIs_birthday. Collections.sort is stable, so entries with equal values
                    // keep their deduplicated order.
                    Collections.sort(listAllUsers, (data, data1) -> {
                        return data1.getIs_birthday().compareTo(data.getIs_birthday());
                    });
                    // Copies the result into the static list in AppConstatns so that it outlives
                    // this fragment.
                    AppConstatns.listAllUsers.clear();
                    AppConstatns.listAllUsers.addAll(listAllUsers);

                    // Clears and hides the custom field and hides the select-friend button, so the
                    // screen is back in its no-amount state when the user returns.
                    binding.etCustomAmount.setText("");
                    binding.etCustomAmount.setVisibility(View.GONE);

                    if (mIsBackVisible) binding.relCustomAmount.performClick();

                    binding.btnSelectFriend.setVisibility(View.GONE);

                    mIsBackVisible = false;

                    // Logged in with object_user goes to the purchase activity. Logged in
                    // otherwise goes to SelectFriendFragment if contact selection is set, or else
                    // SelectFriendOptionFragment. Guests also go to SelectFriendOptionFragment.
                    if (tinyDB.isLogin(getActivity())) {
                        if (object_user!=null){
                            Intent intent = new Intent(getActivity(), BuyDrinkForFriendActivity.class);
                            intent.putExtra("Near", "Near");
                            intent.putExtra("friendInfo", object_user);
                            // The price extra is added only when positive. Every onClick path
                            // passes at least 10.
                            if (price>0) intent.putExtra("price", price);
                            // This uses the fragment's own "isCustomAmount" argument, defaulting
                            // to false, rather than the isCustomAmount parameter.
                            intent.putExtra("isCustomAmount", getArguments().getBoolean("isCustomAmount",false));
                            startActivity(intent);
                        } else {
                            if (tinyDB.getContactSelection()){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isStartFriendsScreen", isStartFriendsScreen);
                                bundle.putBoolean("isFromBirthday", isFromBirthday);
                                bundle.putBoolean("isCustomAmount", isCustomAmount);
                                bundle.putDouble("price", price);
                                homeactivity.pushFragment(SelectFriendFragment.newInstance(bundle));
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isStartFriendsScreen", isStartFriendsScreen);
                                bundle.putBoolean("isFromBirthday", isFromBirthday);
                                bundle.putBoolean("isCustomAmount", isCustomAmount);
                                bundle.putDouble("price", price);
                                homeactivity.pushFragment(SelectFriendOptionFragment.newInstance(bundle));
                            }
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isStartFriendsScreen", isStartFriendsScreen);
                        bundle.putBoolean("isFromBirthday", isFromBirthday);
                        bundle.putBoolean("isCustomAmount", isCustomAmount);
                        bundle.putDouble("price", price);
                        homeactivity.pushFragment(SelectFriendOptionFragment.newInstance(bundle));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AllUserResp> call, @NonNull Throwable t) {
                // A failed call only closes the progress indicator and logs the stack trace, so
                // the selection screen does not open.
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Runs without a progress indicator, and on failure the feed view keeps whatever visibility it
     * had.
     */
    private void getRandomFeed(){
        RetrofitClient.getInstance().getApi().getRandomFeed().enqueue(new Callback<RandomFeedResp>() {
            @Override
            public void onResponse(@NonNull Call<RandomFeedResp> call, @NonNull Response<RandomFeedResp> response) {
                if (response.isSuccessful()){

                    binding.tvRandomFeed.setVisibility(View.VISIBLE);
                    // Reset so that the first feed shows at once and the timer's first tick moves
                    // on to the second one.
                    indexText = 0;
                    randomFeeds = response.body().getMessage();
                    binding.tvRandomFeed.setSelected(true);
                    if (randomFeeds!=null && randomFeeds.size() > indexText) binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                    // Rotation starts only if the fragment is visible when the response arrives.
                    // Otherwise just the first feed is shown.
                    if (isVisible()) startTimer();

                } else {
                    // For an HTTP error, the status code and error body are turned into a message
                    // and shown as a long toast.
                    String error= AppUtils.getRetrofitErrorMessage(response.code(),response.errorBody());
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<RandomFeedResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void showBdayDialog(ArrayList<LoginResponse.UserData> listUserData) {
        // Stores the current time first, so getFriendsBirthday skips its request for the rest of
        // that calendar day.
        tinyDB.setBirthdayAlertDate(System.currentTimeMillis());
        Dialog customDialog = new Dialog(getActivity(), R.style.FullScreenDialog);
        customDialog.setContentView(R.layout.view_alert_friend_bday);

        customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
        customDialog.setCancelable(false);

        Button btnGiveGift = (Button) customDialog.findViewById(R.id.btnGiveGift);
        EmojiAppCompatTextView tvBirthdayText = customDialog.findViewById(R.id.tvBirthdayText);
        TextView tvSkip = customDialog.findViewById(R.id.tvSkip);
        TextView tvViewMore = customDialog.findViewById(R.id.tvViewMore);

        String message;

        // The list must be non-empty, because both branches read index 0. For three birthdays
        // whose first name is X, the text says X and 2 others, and the view-more link appears.
        if (listUserData.size() == 1) {
            message = "Today is " + (AppUtils.isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + "'s birthday celebration. yay! GYDO thinks you should buy them a drink \uD83C\uDF82 \uD83E\uDD73";
            tvViewMore.setVisibility(View.GONE);
        } else {
            message = "Today is " + (AppUtils.isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + " and " + (listUserData.size() - 1) + " others birthday celebration. yay! GYDO thinks you should buy them a drink \uD83C\uDF82 \uD83E\uDD73";
            tvViewMore.setVisibility(View.VISIBLE);
            tvViewMore.setText("View more...");
        }

        tvBirthdayText.setText(message);
        // The gift button always pushes SelectFriendFragment with isFromBirthday true and price 0,
        // whatever the contact-selection setting.
        btnGiveGift.setOnClickListener(view -> {
            customDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromBirthday", true);
            bundle.putBoolean("isCustomAmount", false);
            bundle.putDouble("price", 0);
            homeactivity.pushFragment(SelectFriendFragment.newInstance(bundle));
        });

        tvViewMore.setOnClickListener(view -> {
            // Toggles on the link's current text. Expanding joins every display name with ", " and
            // cuts off the final ", ": names A and B give "A, B, ", which becomes "A, B".
            if (tvViewMore.getText().toString().contains("more")) {
                String text = "";
                for (LoginResponse.UserData item : listUserData) {
                    text += (AppUtils.isNotEmpty(item.getFirstName()) ? item.getFirstName() : item.getUsername()) + ", ";
                }

                tvBirthdayText.setText("Today is " + text.substring(0, text.length() - 2) + " birthday celebration. yay! GYDO thinks you should buy them a drink \uD83C\uDF82 \uD83E\uDD73");
                tvViewMore.setText("View less...");
            } else {
                // Collapsing rebuilds the same first-name-and-count text as the multi-user branch
                // above and restores the "View more..." label.
                tvBirthdayText.setText("Today is " + (AppUtils.isNotEmpty(listUserData.get(0).getFirstName()) ? listUserData.get(0).getFirstName() : listUserData.get(0).getUsername()) + " and " + (listUserData.size() - 1) + " others birthday celebration. yay! GYDO thinks you should buy them a drink \uD83C\uDF82 \uD83E\uDD73");
                tvViewMore.setText("View more...");
            }
        });

        tvSkip.setOnClickListener(view -> {
            customDialog.dismiss();
        });

        customDialog.show();
    }

    /**
     * Keeps the first user for each user id, or, without an id, for each display name, which is
     * the first name or else the username. Null entries and entries with neither name are
     * dropped. Two different people with the same name both stay.
     */
    private ArrayList<LoginResponse.UserData> removeDuplicates(ArrayList<LoginResponse.UserData> listUser) {
        ArrayList<LoginResponse.UserData> listUserData = new ArrayList<>();
        // Seen keys in a plain list, so each contains check is linear and the whole pass is
        // quadratic in the number of users.
        ArrayList<String> keys = new ArrayList<>();

        for (int i = 0; i < listUser.size(); i++) {
            if (listUser.get(i) == null || (AppUtils.isEmpty(listUser.get(i).getFirstName()) && AppUtils.isEmpty(listUser.get(i).getUsername()))) {
                continue;
            }

            String key;

            // The id wins over the names, so two entries with the same id but different names
            // count as one user.
            if (AppUtils.isNotEmpty(listUser.get(i).getId())) {
                key = listUser.get(i).getId();
            } else if (AppUtils.isNotEmpty(listUser.get(i).getFirstName())) {
                key = listUser.get(i).getFirstName();
            } else {
                key = listUser.get(i).getUsername();
            }

            if (keys.contains(key)) {
                continue;
            }

            keys.add(key);
            listUserData.add(listUser.get(i));
        }

        return listUserData;
    }

    /**
     * Does nothing if the stored birthday alert date falls on today's calendar day, as judged by
     * DateUtils.isSameDay in the default time zone.
     */
    private void getFriendsBirthday() {
        Date currentDate = new Date();
        Date lastDate = new Date(tinyDB.getBirthdayAlertDate());
        if (DateUtils.isSameDay(currentDate, lastDate)) return;

        // Needs a stored user, since getId is called on the result. onViewCreated calls this only
        // when logged in.
        String user_id = tinyDB.getUser(getActivity()).getId();

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);

        RetrofitClient.getInstance().getApi().getFriendBirthday(map).enqueue(new Callback<MyFriendsResp>() {
            @Override
            public void onResponse(Call<MyFriendsResp> call, Response<MyFriendsResp> response) {
                if (response.isSuccessful()) {
                    if (!isAdded()) return;
                    MyFriendsResp myFriendsResp = response.body();
                    // The dialog appears only for a non-empty list. An empty list leaves the alert
                    // date unchanged, so the next view creation asks the server again.
                    if (myFriendsResp.getMessage() != null && myFriendsResp.getMessage().size() > 0)
                        showBdayDialog(removeDuplicates((ArrayList<LoginResponse.UserData>) myFriendsResp.getMessage()));
                } else {
                    // A non-success response shows a plain "fail" toast and leaves the alert date
                    // unchanged.
                    Toast.makeText(getContext(), "fail", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<MyFriendsResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
