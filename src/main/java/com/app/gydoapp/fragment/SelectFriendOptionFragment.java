/*
 * Lets the user choose where to pick friends from: contacts, gydo, Facebook, Twitter or untapped.
 * Each choice plays a beep and goes through navigateToSelectFriend. That method sends a guest to
 * UserSignupActivity with an isStartFriendsScreen flag, and sends a logged-in user to
 * SelectFriendFragment with five boolean flags that mark the chosen source. Both routes build on
 * the fragment's own argument bundle. A guest also sees a welcome dialog when the view is created,
 * and its confirm button takes the contacts route. Meanwhile a fetched list of random feed
 * messages is shown in a text view, rotated every 10 seconds by a Timer that onDestroyView
 * cancels.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentSelectFriendOptionBinding;
import com.app.gydo.databinding.ViewAlertDialogBinding;
import com.app.gydoapp.UserSignupActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.RandomFeedResp;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectFriendOptionFragment extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private FragmentSelectFriendOptionBinding binding;
    private Activity mActivity;
    private HomeActivity parentActivity;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    /**
     * Created up front, then replaced by startTimer and set to null by stopTimer, so it is null
     * once the view is destroyed.
     */
    private Timer timer = new Timer();
    /**
     * Index of the message on screen; the timer thread advances it and the fetch callback resets
     * it to 0.
     */
    private int indexText = 0;
    /**
     * Replaced wholesale by the server's list on a successful fetch, so it can become null if the
     * body carries no messages.
     */
    private List<String> randomFeeds = new ArrayList<>();
    private FirebaseEventHelper firebaseEventHelper;

    /**
     * The given bundle becomes the fragment's arguments, which navigateToSelectFriend later
     * extends and passes on.
     */
    public static Fragment newInstance(Bundle bundle) {
        SelectFriendOptionFragment fragment = new SelectFriendOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        parentActivity = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_friend_option, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.visibleFooter(true);
        init();
        initToolbar();
        initListener();
        // Only guests get the welcome dialog; the feed fetch and analytics event below run for
        // everyone.
        if (!tinyDB.isLogin(mActivity)) {
            dialog_welcome();
        }
        getRandomFeed();
        // Records that the source-choice screen was shown.
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_contact_source_type_show);
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view goes away, so no later tick posts text to a destroyed binding.
        stopTimer();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        } else if (v == binding.llContact) {
            Utility.playBeep(mActivity);
            // Flags are in the order contact, gydo, Facebook, Twitter, untapped, and each branch
            // sets exactly one of them to true.
            navigateToSelectFriend(true,false,false,false,false);
        } else if (v == binding.llGydo) {
            Utility.playBeep(mActivity);
            navigateToSelectFriend(false,true,false,false,false);
        } else if (v == binding.llFacebook) {
            Utility.playBeep(mActivity);
            navigateToSelectFriend(false,false,true,false,false);
        } else if (v == binding.llTwitter) {
            Utility.playBeep(mActivity);
            navigateToSelectFriend(false,false,false,true,false);
        } else if (v == binding.llUntapped) {
            Utility.playBeep(mActivity);
            navigateToSelectFriend(false,false,false,false,true);
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.select_friends));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void initListener() {
        binding.llContact.setOnClickListener(this);
        binding.llGydo.setOnClickListener(this);
        binding.llFacebook.setOnClickListener(this);
        binding.llTwitter.setOnClickListener(this);
        binding.llUntapped.setOnClickListener(this);
    }

    public void dialog_welcome() {
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialog);
        final ViewAlertDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_alert_dialog, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
        // Back presses and outside taps cannot close the dialog; only its two buttons can.
        dialog.setCancelable(false);
        dialogBinding.tvMessage.setText(getString(R.string.msg_create_account_and_connect));
        dialogBinding.btnOk.setText(getString(R.string.connect));
        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnOk.setOnClickListener(v -> {
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_connect_alert_show);
            dialog.dismiss();
            // Takes the contacts route, which for a guest opens the signup screen rather than the
            // friend list.
            navigateToSelectFriend(true,false,false,false,false);
        });
        dialog.show();
    }

    public void navigateToSelectFriend(boolean isContact,boolean isGydo,boolean isFacebook,boolean isTwitter,boolean isUntapped) {
        // Sent before the login check, so both guests and logged-in users count as a selection.
        firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_contact_source_selected);
        if (!tinyDB.isLogin(mActivity)) {
            Bundle bundle;
            if (getArguments() != null) {
                // getArguments returns the fragment's own Bundle, so the flags written below stay
                // in its arguments for later calls too.
                bundle = getArguments();
            } else {
                bundle = new Bundle();
            }
            bundle.putBoolean("isStartFriendsScreen",true);
            Intent intent = new Intent(mActivity, UserSignupActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        } else {
            // Stores that the user has chosen a contact source before moving on.
            tinyDB.setContactSelection(true);
            Bundle bundle;
            if (getArguments() != null) {
                bundle = getArguments();
            } else {
                bundle = new Bundle();
            }
            // Every flag is written on every call, so a source chosen earlier is overwritten to
            // false when another one is picked.
            bundle.putBoolean("isContact",isContact);
            bundle.putBoolean("isGydo",isGydo);
            bundle.putBoolean("isFacebook",isFacebook);
            bundle.putBoolean("isTwitter",isTwitter);
            bundle.putBoolean("isUntapped",isUntapped);
            // SelectFriendFragment gets the same bundle, with the five source flags plus any
            // arguments this fragment was given.
            parentActivity.pushFragment(SelectFriendFragment.newInstance(bundle));
        }
    }

    // Cycles the displayed random feed message every 10 seconds
    private void startTimer() {
        // Any running timer is cancelled first so that only one rotation runs. A cancelled Timer
        // cannot take new tasks, so a fresh one is made.
        stopTimer();
        timer = new Timer();
        // The first tick comes 10 s after start and then every 10 s, on the Timer's background
        // thread rather than the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The index is advanced, then wrapped. For example, with 3 messages it shows 0 at
                // first, then the ticks show 1, 2, 0, 1 and so on.
                indexText++;
                if (randomFeeds != null) {
                    if (indexText>=randomFeeds.size()) {
                        indexText = 0;
                    }
                    // No activity means the fragment is detached, and the tick is dropped without
                    // touching the view.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // Checked again on the UI thread, because a new fetch may have
                            // replaced the list between the tick and this post.
                            if (randomFeeds.size()>indexText) {
                                binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                            }
                        });
                    }

                }
            }
        }, 10000, 10000);
    }

    private void stopTimer() {
        if (timer != null) {
            // cancel drops all scheduled ticks. The null tells later calls that no timer is
            // active.
            timer.cancel();
            timer = null;
        }
    }

    private void getRandomFeed() {
        RetrofitClient.getInstance().getApi().getRandomFeed().enqueue(new Callback<RandomFeedResp>() {
            @Override
            public void onResponse(Call<RandomFeedResp> call, Response<RandomFeedResp> response) {
                if (response.isSuccessful()) {
                    binding.tvRandomFeed.setVisibility(View.VISIBLE);
                    // Resets the index so each new list starts from its first message.
                    indexText = 0;
                    randomFeeds = response.body().getMessage();
                    // The selected state is what lets a TextView set up for marquee ellipsizing
                    // scroll its text.
                    binding.tvRandomFeed.setSelected(true);
                    if (randomFeeds!= null &&randomFeeds.size()>indexText) {
                        binding.tvRandomFeed.setText(randomFeeds.get(indexText));
                    }
                    // The rotation starts only if the fragment is visible when the reply arrives;
                    // otherwise the first message stays fixed.
                    if (isVisible()) {
                        startTimer();
                    }
                } else {
                    // The text shown is built by AppUtils from the HTTP status code and the error
                    // body.
                    String str = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RandomFeedResp> call, Throwable t) {
                // A network failure is only logged, and the feed text view keeps its current
                // visibility.
                t.printStackTrace();
            }
        });
    }
}
