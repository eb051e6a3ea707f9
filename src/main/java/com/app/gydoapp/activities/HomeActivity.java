/*
 * Runs the app's main screen: a fragment container driven by FragmentNavigation with HomeFragment
 * as its root, a right-hand drawer whose items replace the shown fragment, and a footer whose
 * wallet, profile and chat buttons push screens or open activities. onCreate wires bindings,
 * listeners, navigation and drawer in that order, then checks for a referral link, the app version
 * and the stored login, and routes intent extras into fragments; onNewIntent repeats the routing.
 * The login flag in the inherited tinyDB store gates most actions, and logged-out users are sent
 * to sign-up or login instead. Footer badges come from two Retrofit calls, refreshed when the
 * footer is shown, after wallet results and on EventBus posts received between onStart and
 * onDestroy.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityHomeBinding;
import com.app.gydo.databinding.ViewAlertDialogOkBinding;
import com.app.gydoapp.adapter.NavigationAdapter;
import com.app.gydoapp.fragment.BottomsheetSendMessageFragment;
import com.app.gydoapp.fragment.ClaimMyDrinkFragment;
import com.app.gydoapp.fragment.ConversationFragment;
import com.app.gydoapp.fragment.CrowdFund_Feed;
import com.app.gydoapp.fragment.CrowdfundADrinkFragment;
import com.app.gydoapp.fragment.FeedFragment;
import com.app.gydoapp.fragment.FreeDrinkFragment;
import com.app.gydoapp.fragment.HomeFragment;
import com.app.gydoapp.fragment.My_Friends_Fragment;
import com.app.gydoapp.fragment.Purchase_fragment;
import com.app.gydoapp.fragment.SelectFriendFragment;
import com.app.gydoapp.fragment.Sharing_screen;
import com.app.gydoapp.fragment.Use_Profile_fragment;
import com.app.gydoapp.fragment.User_Home_Fragment;
import com.app.gydoapp.fragment.User_Setting_Fragment;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.DrinkData;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.FAQs.CommonFAQsResponce;
import com.app.gydoapp.model.GetAppVersionResp;
import com.app.gydoapp.model.GetFriendFDrinkResp;
import com.app.gydoapp.model.GuestDrinkResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MessageInfo;
import com.app.gydoapp.model.NavigationItem;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.model.SocialLogin;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.app.gydoapp.utils.FragmentNavigation;
import com.app.gydoapp.utils.FragmentUtils;
import com.app.gydoapp.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Of these request codes, only REQ_CODE_MY_PROFILE and REQ_CODE_CROWDFUND_DRINK are compared
     * in onActivityResult below.
     */
    public static final int REQ_CODE_REGISTER = 1;
    public static final int REQ_CODE_CROWDFUND_DRINK = 111;
    public static final int REQ_CODE_NOTIFICATIONS = 110;

    /**
     * A RESULT_OK for this code makes onActivityResult reload the drawer avatar through
     * setUserData.
     */
    public static int REQ_CODE_MY_PROFILE = 113;
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity = this;
    public ActivityHomeBinding binding;
    private NavigationAdapter commentAdapter;
    public static double latitude;
    public static double longitude;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Back-press history that onBackPressed consults only once mFragmentNavigation reports it is
     * at its root fragment.
     */
    private FragmentUtils mFragmentHistory;
    /**
     * Assigned in initFragmentNavigation during onCreate; loadFragment and pushFragment skip their
     * work while it is still null.
     */
    public FragmentNavigation mFragmentNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any init step below, because each of them reads views
        // through it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        // Order matters: initDrawer assigns mDrawerToggle, which onPostCreate and visibleDrawer
        // use, and the navigation must exist before handleIntentExtras pushes fragments onto it.
        init();
        initListener();
        initFragmentNavigation();
        initDrawer();
        fillAdapter_navigationDrawer();
        // Reads the dynamic link from the launch intent, so it must run before handleIntentExtras
        // can clear that intent.
        firebase_getDataFromReferral();
        api_getAppVersion();

        // A stored user type of "User" without a valid login is reset to empty, so the portrait
        // lock and Crashlytics tagging below are skipped. Example: UT is "User" and the login has
        // lapsed, so UT becomes "" both in storage and locally.
        String UT = tinyDB.getString("UT");
        if ((UT.equals("User")) && !tinyDB.isLogin(this)) {
            tinyDB.putString("UT", "");
            UT = "";
        }

        // A logged-in user is locked to portrait and tagged in Crashlytics with id, email and
        // username.
        if (UT.equals("User")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (tinyDB.isLogin(HomeActivity.this)) {
                LoginResponse.UserData user = tinyDB.getUser(HomeActivity.this);
                // Missing profile fields are sent as empty strings rather than nulls.
                FirebaseCrashlytics.getInstance().setUserId(AppUtils.isNotEmpty(user.getId()) ? user.getId() : "");
                FirebaseCrashlytics.getInstance().setCustomKey("Email", AppUtils.isNotEmpty(user.getEmail()) ? user.getEmail() : "");
                FirebaseCrashlytics.getInstance().setCustomKey("Username", AppUtils.isNotEmpty(user.getUsername()) ? user.getUsername() : "");
            }
        }

        // Only for a logged-out user on a first launch: after 1500 ms the claim-drink dialog opens
        // once. The flag is cleared inside the runnable, so it stays set if the activity is gone
        // before the delay ends.
        if (!tinyDB.isLogin(mActivity) && tinyDB.getBoolean("isFirstTime", true)) {
            // The no-argument Handler posts to the looper of the thread that calls onCreate, which
            // is the main thread, so the dialog is built on the UI thread.
            new Handler().postDelayed(() -> {
                try {
                    tinyDB.putBoolean("isFirstTime", false);

                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_waiting_alert_show);
                openClimDrink();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1500);

        }

        // Runs last, so the navigation it pushes onto and the drawer are already set up.
        handleIntentExtras(getIntent());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears everything super just saved, fragment and view state included, so a recreated
        // activity gets an empty bundle and starts again from the root fragment instead of
        // restoring its previous stack.
        outState.clear();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after state restoration lines the toggle's indicator up with the drawer's real
        // open or closed state.
        mDrawerToggle.syncState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because handleIntentExtras reads the birthday,
        // custom-amount and price extras through getIntent().
        setIntent(intent);
        Debug.e("Notification", "onNewIntent is called...." + intent.getExtras());
        handleIntentExtras(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while unregister happens only in
        // onDestroy, so the check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (tinyDB != null) {
            // Refreshed on every resume, because another activity may have logged the user in or
            // out in the meantime.
            binding.layoutMenu.profileLogout.setText(tinyDB.isLogin(this) ? "User Logout" : "User Login");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override

    public void onBackPressed() {
        // A back press does one thing, in priority order: close the open drawer, pop the
        // navigation stack, finish when the history is empty, or step the history back.
        if (binding.drawer.isDrawerOpen(Gravity.RIGHT)) {
            hideDrawer();
        } else {
            if (mFragmentNavigation != null && !mFragmentNavigation.isRootFragment()) {
                mFragmentNavigation.popFragment();
            } else if (mFragmentHistory != null && mFragmentHistory.isEmpty()) {
                finish();
            } else {
                if (mFragmentHistory != null) {
                    // With two or more entries the history steps back one; with a single entry it
                    // is emptied instead, so the next back press can reach the finish branch.
                    if (mFragmentHistory.getStackSize() > 1) {
                        mFragmentHistory.popPrevious();
                    } else {
                        mFragmentHistory.emptyStack();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("onActivityResult", "HomeActivity" + requestCode + ":" + resultCode);
        // The fragment currently in fl_container receives every result, whatever its request code,
        // before the activity runs its own checks.
        Fragment fragmentActivity = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragmentActivity != null) {
            fragmentActivity.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == REQ_CODE_MY_PROFILE && resultCode == Activity.RESULT_OK) {
            setUserData();
        } else if (requestCode == REQ_CODE_CROWDFUND_DRINK && resultCode == Activity.RESULT_OK) {
            // A successful crowdfund result lands the user on User_Home_Fragment, pushed on top of
            // the current stack.
            pushFragment(User_Home_Fragment.newInstance(new Bundle()));
        }

    }

    @Override
    public void onClick(View v) {
        // The activity is the single click listener for all four views, so dispatch compares the
        // clicked view by identity.
        if (v == binding.layoutFooter.llDrinkWallet) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity)) {
                startUserSignupActivity(mActivity);
            } else {
                Intent intent = new Intent(mActivity, Drinks_wallet_activity.class);
                // The drink badge is refreshed only when the wallet screen returns RESULT_OK.
                activityResult.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        api_getDrinkCount();
                    }
                });
            }

        } else if (v == binding.layoutFooter.llProfile) {
            Utility.playBeep(mActivity);
            if (!tinyDB.isLogin(mActivity))
                startUserSignupActivity(mActivity);
            else
                pushFragment(Use_Profile_fragment.newInstance(true));

        } else if (v == binding.layoutFooter.ivChat) {
            if (!tinyDB.isLogin(mActivity))
                startUserSignupActivity(mActivity);
            else {
                pushFragment(ConversationFragment.newInstance(true));
                // Opening chat from the footer drops any pending notification data by storing
                // three nulls.
                tinyDB.setNotificationData(null, null, null);
            }
        } else if (v == binding.layoutMenu.llLogOut) {
            // The drawer's logout row doubles as a login entry, matching the label set in onResume
            // and fillAdapter_navigationDrawer.
            if (tinyDB.isLogin(HomeActivity.this))
                showAlertMessage();
            else
                startActivity(new Intent(this, UserLoginActivity.class).putExtra("isFrom", "HomeScreen"));
        }
    }

    private void launchHomeScreen() {
        // Opens the login screen tagged "Logout"; this activity itself is not finished here.
        startActivity(new Intent(this, UserLoginActivity.class).putExtra("isFrom", "Logout"));
    }

    //On getting Message From EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ErrorData errorData) {
        // Only the exact message "RefreshDrinksBadge" triggers a refresh; every other ErrorData
        // post is ignored.
        if (errorData.getMessage().equals("RefreshDrinksBadge"))
            api_getDrinkCount();
    }

    //On getting Message From EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageInfo errorData) {
        // Any MessageInfo post refreshes the chat badge; the message content is not read.
        api_getChatCount();
    }

    /**
     * Swaps the shown fragment through the navigation's replace; drawer selections use this path.
     */
    public void loadFragment(Fragment fragment) {
        if (mFragmentNavigation != null)
            mFragmentNavigation.replaceFragment(fragment);
    }

    /**
     * Adds the fragment on top of the current stack, so a back press pops it again; footer buttons
     * and intent routing use this path.
     */
    public void pushFragment(Fragment fragment) {
        if (mFragmentNavigation != null)
            mFragmentNavigation.pushFragment(fragment);
    }

    private void handleIntentExtras(Intent intentData) {

        // An intent relaunched from recents carries its old extras; testing for this flag bit
        // skips any intent that carries it alongside other flags, so stale
        // notification extras are not replayed.
        if ((intentData.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return;
        }
        // An intent without extras routes nothing.
        if (intentData.getExtras() == null) {
            return;
        }

        // The checks that follow are independent, so one intent can push several fragments in this
        // order: friend selection, free drink, untapped code, the openFriend target, then the
        // notification data bundle.
        if (intentData.getExtras().containsKey("isStartFriendsScreen") && intentData.getExtras().getBoolean("isStartFriendsScreen", false)) {
            pushFragment(SelectFriendFragment.newInstance(intentData.getExtras()));
        }

        // A missing isFreeDrink key reads as false.
        if (intentData.getExtras().getBoolean("isFreeDrink"))
            pushFragment(FreeDrinkFragment.newInstance(true));

        // Birthday, custom-amount and price values are read from getIntent(), which onNewIntent
        // sets to the new intent.
        if (!TextUtils.isEmpty(intentData.getExtras().getString("code"))) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromBirthday", getIntent().getBooleanExtra("isFromBirthday", false));
            bundle.putBoolean("isCustomAmount", getIntent().getBooleanExtra("isCustomAmount", false));
            bundle.putDouble("price", getIntent().getDoubleExtra("price", 0.0));
            // A code marks this selection as untapped, carrying TYPE_UNTAPPED and the raw code as
            // untapped_code.
            bundle.putBoolean("isUntapped", true);
            bundle.putInt("type", SelectFriendFragment.TYPE_UNTAPPED);
            bundle.putString("untapped_code", intentData.getExtras().getString("code"));
            pushFragment(SelectFriendFragment.newInstance(bundle));
        }

        // The default "101" matches neither literal, so an intent without openFriend pushes
        // nothing here. "10101" opens friend selection with the birthday, amount and price extras,
        // and "10102" opens User_Home_Fragment.
        if (intentData.getExtras().getString("openFriend", "101").equalsIgnoreCase("10101")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromBirthday", getIntent().getBooleanExtra("isFromBirthday", false));
            bundle.putBoolean("isCustomAmount", getIntent().getBooleanExtra("isCustomAmount", false));
            bundle.putDouble("price", getIntent().getDoubleExtra("price", 0.0));
            pushFragment(SelectFriendFragment.newInstance(bundle));
        } else if (intentData.getExtras().getString("openFriend", "101").equalsIgnoreCase("10102")) {
            pushFragment(User_Home_Fragment.newInstance(new Bundle()));
        }

        // Everything below needs a nested "data" bundle, as notification intents carry.
        if (!intentData.getExtras().containsKey("data"))
            return;


        Bundle bundle = intentData.getExtras().getBundle("data");

        if (bundle != null) {
            Debug.e(TAG, "purchaseInfo: " + bundle.getSerializable("purchaseInfo"));
            Debug.e(TAG, "checkInInfo: " + bundle.getSerializable("checkInInfo"));
            Debug.e(TAG, "conversationInfo: " + bundle.getSerializable("conversationInfo"));

            String notificationType = bundle.getString("notification_type", "");
            Debug.e(TAG, "notificationType: " + notificationType);

            // Only the first matching branch runs: notification type "103" wins over
            // conversationInfo, which wins over purchaseInfo. Example: a bundle with type "103"
            // and a conversationInfo opens friend selection, not chat.
            if (notificationType.equals("103")) {
                Bundle newBundle = new Bundle();
                newBundle.putBoolean("isStartFriendsScreen", false);
                newBundle.putBoolean("isFromBirthday", true);

                pushFragment(SelectFriendFragment.newInstance(newBundle));

                // Each handled branch clears the intent, so a later read of getIntent() finds no
                // notification extras.
                clearIntent();
            } else if (bundle.getSerializable("conversationInfo") != null) {
                ConversationInfo conversationInfo = (ConversationInfo) bundle.getSerializable("conversationInfo");

                if (conversationInfo != null) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("conversationInfo", conversationInfo);
                    // Chat opens as a separate activity, and its result is ignored.
                    activityResult.launch(intent, result -> {
                    });
                    clearIntent();
                }
            } else if (bundle.getSerializable("purchaseInfo") != null) {
                PurchaseInfo purchaseInfo = (PurchaseInfo) bundle.getSerializable("purchaseInfo");

                // Only purchase type "602" shows the message sheet, and it cannot be dismissed by
                // tapping outside; for any other type the intent is left uncleared.
                if (purchaseInfo != null && AppUtils.isNotEmpty(purchaseInfo.getType()) && purchaseInfo.getType().equals("602")) {
                    BottomsheetSendMessageFragment bottomsheetSendMessageFragment = BottomsheetSendMessageFragment.newInstance(purchaseInfo, null, true);
                    bottomsheetSendMessageFragment.setCancelable(false);
                    bottomsheetSendMessageFragment.show(getSupportFragmentManager(), "BottomsheetSendMessageFragment");

                    clearIntent();
                }
            }
        }
    }

    /**
     * Logout reset. The social and normal login records are read before the store is wiped and
     * written back afterwards, so only they survive; the guest-claim flag is set and the referral
     * id emptied.
     */
    private void clearSharedPreference() {
        final SocialLogin socialLogin = tinyDB.getSocialLogin();
        final UserProfile_Model normalLogin = tinyDB.getNormalLogin();
        AppConstatns.squareLocationId = "";

        tinyDB.putBoolean("Login", false);
        tinyDB.clear();

        if (socialLogin != null)
            tinyDB.setSocialLogin(socialLogin);

        if (normalLogin != null)
            tinyDB.setNormalLogin(normalLogin);

        tinyDB.putBoolean("isGuestCodeClaimShown", true);
        tinyDB.setReferralUid("");
    }

    //BOF:TAG

    private void init() {
    }


    /**
     * Every click on these views goes to onClick below.
     */
    private void initListener() {
        binding.layoutFooter.llDrinkWallet.setOnClickListener(this);
        binding.layoutFooter.llProfile.setOnClickListener(this);
        binding.layoutFooter.ivChat.setOnClickListener(this);
        binding.layoutMenu.llLogOut.setOnClickListener(this);
    }


    /**
     * The navigation is bound to fl_container with HomeFragment as its root; the history object is
     * kept separately and is only read by onBackPressed.
     */
    private void initFragmentNavigation() {
        mFragmentHistory = new FragmentUtils();
        mFragmentNavigation = FragmentNavigation
                .newBuilder(new Bundle(), getSupportFragmentManager(), R.id.fl_container)
                .rootFragment(HomeFragment.newInstance())
                .build();
    }

    private void initDrawer() {
        this.binding.drawer
                .addDrawerListener(drawerListener());
    }

    /**
     * Assigns mDrawerToggle as a side effect as well as returning it, which is why initDrawer must
     * run before onPostCreate.
     */
    private DrawerLayout.DrawerListener drawerListener() {
        return mDrawerToggle = new ActionBarDrawerToggle(mActivity, binding.drawer,
                R.string.open,
                R.string.close) {

            @Override
            public void onDrawerOpened(final View drawerView) {

                super.onDrawerOpened(drawerView);

                Utility.hideSoftKeyboard(mActivity);
                // Each opening of the drawer reloads the avatar, so a photo changed elsewhere
                // shows up.
                setUserData();
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);
                Utility.hideSoftKeyboard(mActivity);
            }
        };
    }

    /**
     * Showing the footer also refreshes both badges; hiding it makes no calls.
     */
    public void visibleFooter(boolean isVisible) {
        binding.layoutFooter.llFooter.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            api_getDrinkCount();
            api_getChatCount();
        }
    }

    /**
     * Locked means held closed, so swipes cannot open the drawer.
     */
    public void lockDrawer(final boolean isLock) {
        binding.drawer.setDrawerLockMode(isLock
                ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void visibleDrawer(final boolean isVisible) {
        // Posted to the UI thread, so callers on other threads can use it; the drawer sits on the
        // right edge.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();

                if (isVisible)
                    binding.drawer.openDrawer(Gravity.RIGHT);
                else
                    binding.drawer.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    public void hideDrawer() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing is skipped when the drawer is not open on the right.
                if (binding.drawer.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawer.closeDrawers();
                }
            }
        });
    }

    public void showAlertMessage() {
        // Logout runs only after the user confirms; cancel leaves everything as it is.
        AppDialog.showAlertDialog(this, "Logout", "Are you sure?", "Yes", "Cancel", new AppListner.DialogCallback() {
            @Override
            public void onClickPositiveButton() {
                api_logout();
            }

            @Override
            public void onClickNegativeButton() {
            }
        });
    }

    /**
     * Full-screen message that cannot be cancelled; its only button closes it and opens
     * ImproveGydoActivity. An empty title hides the title view.
     */
    public void dialog_welcome(String title, String message) {
        Dialog dialog = new Dialog(mActivity, R.style.FullScreenDialog);
        // This local binding for the dialog layout hides the activity's binding field inside this
        // method.
        ViewAlertDialogOkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_alert_dialog_ok, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_transparent)));
        dialog.setCancelable(false);

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        binding.tvMessage.setText(message);

        binding.btnSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(this, ImproveGydoActivity.class));
        });
        dialog.show();
    }

    private void firebase_getDataFromReferral() {
        Log.e(TAG, "referrerUid::" + tinyDB.getReferralUid());

        // The listener is tied to this activity, so it is not called after the activity stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(HomeActivity.this, (PendingDynamicLinkData pendingDynamicLinkData) -> {
                    Uri deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }

                    // A referral is recorded only when no Firebase user is signed in and the link
                    // has an invitedby value that Uri treats as true. Example: invitedby=42
                    // passes, while invitedby=0 or invitedby=false is skipped.
                    if (FirebaseAuth.getInstance().getCurrentUser() == null && deepLink != null && deepLink.getBooleanQueryParameter("invitedby", false)) {
                        String referrerUid = deepLink.getQueryParameter("invitedby");
                        tinyDB.setReferralUid(referrerUid);
                        Log.e(TAG, "referrerUid::" + tinyDB.getReferralUid());

                        // Both ids are parsed as int, so a non-numeric id throws
                        // NumberFormatException inside this listener.
                        if (tinyDB.getBoolean("Login") && !TextUtils.isEmpty(referrerUid))
                            api_addReferral(Integer.parseInt(tinyDB.getUser(mActivity).getId()), Integer.parseInt(referrerUid));
                    }

                });
    }

    private void openClimDrink() {
        // A logged-in user claims the entered code for their account; a logged-out user only looks
        // it up. The Try Again buttons in both error dialogs reopen this dialog.
        AppDialog.showClimMyDrinkAlertDialog(this, new AppListner.ClimDialogCallback() {
            @Override
            public void onClickPositiveButton(EditText etCode) {

                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_waiting_alert_show);
                if (tinyDB.isLogin(HomeActivity.this)) {
                    api_drinkClaimGuest(etCode);
                } else {
                    api_guestCodeInfo(etCode);
                }
            }

            @Override
            public void onClickNegativeButton() {
                firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_waiting_alert_dismiss);
            }
        });
    }

    /**
     * Builds the drawer once during onCreate. Each item's fragment instance is created up front
     * and reused every time that item is chosen.
     */
    public void fillAdapter_navigationDrawer() {
        binding.layoutMenu.profileLogout.setText(tinyDB.isLogin(HomeActivity.this) ? "User Logout" : "User Login");
        List<NavigationItem> list = new ArrayList<>();
        list.add(new NavigationItem("Home", HomeFragment.newInstance()));
        list.add(new NavigationItem("Free Drink", FreeDrinkFragment.newInstance(false)));
        list.add(new NavigationItem("Crowdfund A Drink", CrowdfundADrinkFragment.newInstance(new Bundle(), false)));
        list.add(new NavigationItem("Crowdfund Feed", CrowdFund_Feed.newInstance()));
        list.add(new NavigationItem("My Purchases", Purchase_fragment.newInstance()));
        list.add(new NavigationItem("My Friends", My_Friends_Fragment.newInstance(false)));
        list.add(new NavigationItem("My Chat", ConversationFragment.newInstance(false)));
        list.add(new NavigationItem("My Feed", FeedFragment.newInstance()));
        list.add(new NavigationItem("Claim My Drink", ClaimMyDrinkFragment.newInstance()));
        list.add(new NavigationItem("My Profile", Use_Profile_fragment.newInstance(false)));
        list.add(new NavigationItem("Share the love", Sharing_screen.newInstance()));
        list.add(new NavigationItem("Settings", User_Setting_Fragment.newInstance()));

        setUserData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        binding.layoutMenu.navView.setLayoutManager(layoutManager);

        commentAdapter = new NavigationAdapter(this, list,
                new NavigationAdapter.OnNavigationClickListener() {
                    @Override
                    public void onItemClick(NavigationItem object, int position) {

                        // The drawer closes first whatever the outcome.
                        hideDrawer();
                        if (object.getFragment() != null) {
                            // A logged-out tap opens login instead of the chosen item, and the
                            // item is not loaded afterwards. The returned flags decide what
                            // follows: finish this activity, push the profile, or open
                            // ClaimMyDrinkActivity, and then the avatar is reloaded.
                            if (!tinyDB.isLogin(mActivity)) {
                                Intent intent = new Intent(mActivity, UserLoginActivity.class).putExtra("isFrom", "HomeScreen");
                                activityResult.launch(intent, result -> {
                                    if (result.getResultCode() == Activity.RESULT_OK) {

                                        if (result.getData().getBooleanExtra("isFinishHomeActivity", false)) {
                                            finish();
                                            return;
                                        }

                                        if (tinyDB.isLogin(mActivity)) {
                                            if (result.getData().getBooleanExtra("isOpenProfile", false)) {
                                                pushFragment(Use_Profile_fragment.newInstance(true));
                                            } else if (result.getData().getBooleanExtra("isOpenClaimMyDrink", false)) {
                                                Intent intent2 = new Intent(HomeActivity.this, ClaimMyDrinkActivity.class);
                                                startActivity(intent2);
                                            }
                                            LoginResponse.UserData user = tinyDB.getUser(mActivity);

                                            Glide.with(HomeActivity.this.mActivity).load(AppUtils.isNotEmpty(user.getImage_url()) ? user.getImage_url() : AppUtils.getUserImage(user.getImage())).apply(RequestOptions.circleCropTransform()).into(binding.layoutMenu.profileUser);
                                        }
                                    }
                                });
                            } else {
                                // Tapping the item that is already selected does nothing, so its
                                // fragment is not reloaded.
                                if (commentAdapter.getSelectedPosition() != position) {
                                    commentAdapter.setSelectedPosition(position);
                                    loadFragment(object.getFragment());
                                }
                            }
                        }else{
                            Toast.makeText(mActivity, "Work in Progress", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        binding.layoutMenu.navView.setAdapter(commentAdapter);
    }

    public void setUserData() {
        if (tinyDB.isLogin(mActivity)) {
            LoginResponse.UserData user = tinyDB.getUser(mActivity);
            // Prefers the full image URL; if that is empty, the address comes from
            // AppUtils.getUserImage applied to the stored image value.
            Glide.with(this).load(AppUtils.isNotEmpty(user.getImage_url()) ? user.getImage_url() : AppUtils.getUserImage(user.getImage())).apply(RequestOptions.circleCropTransform()).into(binding.layoutMenu.profileUser);
        }
    }

    /**
     * Empties the current intent's extras, action, data and flags, then installs a blank Intent,
     * so later getIntent() reads find nothing to route again.
     */
    public void clearIntent() {
        getIntent().replaceExtras(new Bundle());
        getIntent().removeExtra("key");
        getIntent().removeExtra("data");
        getIntent().setAction("");
        getIntent().setData(null);
        getIntent().setFlags(0);
        setIntent(new Intent());
    }
    //EOF:TAG





    //BOF:API Calls

    public void api_logout() {
        // A logged-out user is reset locally without calling the server.
        if (!tinyDB.isLogin(mActivity)) {
            clearSharedPreference();
            launchHomeScreen();
            return;
        }

        progressHelper.show();
        RetrofitClient.getInstance().getApi().logoutUser(tinyDB.getUser(mActivity).getAccess_token()).enqueue(new Callback<UserProfile_Model>() {
            @Override
            public void onResponse(Call<UserProfile_Model> call, Response<UserProfile_Model> response) {
                progressHelper.dismiss();
                // An unsuccessful response still clears local data and leaves this screen after
                // showing its message; only a network failure leaves the user logged in.
                if (!response.isSuccessful()) {
                    Toast.makeText(HomeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
                clearSharedPreference();
                launchHomeScreen();
            }

            @Override
            public void onFailure(Call<UserProfile_Model> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    private void api_getAppVersion() {
        HashMap<String, Object> mParams = new HashMap<>();
        // The version check is sent with device_type set to Android.
        mParams.put("device_type", "Android");

        RetrofitClient.getInstance().getApi().getAppVersion(mParams).enqueue(new Callback<GetAppVersionResp>() {
            @Override
            public void onResponse(Call<GetAppVersionResp> call, Response<GetAppVersionResp> response) {
                Debug.d("getAppVersion", response + "-");

                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    try {
                        getPackageManager().getPackageInfo(getPackageName(), 0);

                        // When AppUtils.CheckAppVersion returns true, the update screen opens and
                        // this activity finishes; any exception, including a null body, is printed
                        // and swallowed.
                        boolean isOpenUpdateScreen = AppUtils.CheckAppVersion(HomeActivity.this, response.body().getData().getVersion());

                        if (isOpenUpdateScreen) {
                            Intent intent = new Intent(HomeActivity.this, UpdateAppActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetAppVersionResp> call, Throwable t) {
                t.printStackTrace();
                Debug.d("getShortLink", "onFailure-");
                progressHelper.dismiss();
            }
        });

    }

    public void api_addReferral(int user_id, int referral_id) {
        // Both callbacks are empty, so the outcome of the referral call is ignored.
        RetrofitClient.getInstance().getApi().addReferral(user_id, referral_id).enqueue(new Callback<CommonFAQsResponce>() {
            @Override
            public void onResponse(Call<CommonFAQsResponce> call, Response<CommonFAQsResponce> response) {

            }

            @Override
            public void onFailure(Call<CommonFAQsResponce> call, Throwable t) {

            }
        });
    }

    private void api_drinkClaimGuest(EditText etCode) {
        progressHelper.show();
        LoginResponse.UserData userData = tinyDB.getUser(HomeActivity.this);
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("user_id", userData.getId());
        // A code containing "g" in either case is sent unchanged; any other code gets "G"
        // prepended. Example: "1234" becomes "G1234", while "g1234" and "12g4" are sent as typed.
        mParams.put("drink_code", etCode.getText().toString().toLowerCase().contains("g") ? etCode.getText().toString() : "G" + etCode.getText().toString());

        RetrofitClient.getInstance().getApi().drinkGuestClaim(mParams).enqueue(new Callback<DrinkData>() {
            @Override
            public void onResponse(Call<DrinkData> call, Response<DrinkData> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // Confirming the success dialog pushes User_Home_Fragment.
                    AppDialog.showAlertDialog(HomeActivity.this, getString(R.string.app_name), "Drink claimed successfully", new AppListner.DialogCallback() {
                        @Override
                        public void onClickPositiveButton() {
                            pushFragment(User_Home_Fragment.newInstance(new Bundle()));
                        }

                        @Override
                        public void onClickNegativeButton() {

                        }
                    });
                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());

                    AppDialog.showAlertDialog(HomeActivity.this, getString(R.string.app_name), errorMessage, getString(R.string.str_try_again), getString(R.string.str_dismiss), new AppListner.DialogCallback() {
                        @Override
                        public void onClickPositiveButton() {
                            openClimDrink();
                        }

                        @Override
                        public void onClickNegativeButton() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DrinkData> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    private void api_guestCodeInfo(EditText etCode) {
        progressHelper.show();
        HashMap<String, Object> mParams = new HashMap<>();
        // Same prefix rule as in api_drinkClaimGuest: "1234" is sent as "G1234".
        mParams.put("drink_code", etCode.getText().toString().toLowerCase().contains("g") ? etCode.getText().toString() : "G" + etCode.getText().toString());

        RetrofitClient.getInstance().getApi().guestCodeInfo(mParams).enqueue(new Callback<GuestDrinkResp>() {
            @Override
            public void onResponse(Call<GuestDrinkResp> call, Response<GuestDrinkResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {

                    firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_code_enter);

                    // The looked-up drink goes to FriendRedeemActivity, and a RESULT_OK from it
                    // shows the welcome dialog.
                    Intent intent = new Intent(HomeActivity.this, FriendRedeemActivity.class);
                    intent.putExtra("data", response.body().getData());
                    activityResult.launch(intent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            dialog_welcome(getString(R.string.gydo_freaking_easy), getString(R.string.after_buy_drink_will_be_notified));
                        }
                    });
                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());

                    AppDialog.showAlertDialog(HomeActivity.this, getString(R.string.app_name), errorMessage, getString(R.string.str_try_again), getString(R.string.str_dismiss), new AppListner.DialogCallback() {
                        @Override
                        public void onClickPositiveButton() {
                            openClimDrink();
                        }

                        @Override
                        public void onClickNegativeButton() {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GuestDrinkResp> call, Throwable t) {
                progressHelper.dismiss();
            }
        });
    }

    private void api_getDrinkCount() {
        if (!tinyDB.isLogin(mActivity))
            return;

        String user_id = tinyDB.getUser(mActivity).getId();

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("user_id", user_id);
        try {
            // If the package lookup fails, the request is still sent, only without a version.
            mParams.put("version", mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().getApi().getFriendFriendDrinkInfo(mParams).enqueue(new Callback<GetFriendFDrinkResp>() {
            @Override
            public void onResponse(Call<GetFriendFDrinkResp> call, Response<GetFriendFDrinkResp> response) {

                if (response.isSuccessful()) {
                    // The badge shows the sum of the three lists. Example: two friend drinks, no
                    // crowd drinks and one user drink show "3"; a total of 0 hides the badge.
                    int totalCount = response.body().getFriend_info().size() + response.body().getCrowd_info().size() + response.body().getUser_info().size();

                    if (totalCount > 0) {
                        binding.layoutFooter.tvBadgeCount.setVisibility(View.VISIBLE);
                        binding.layoutFooter.tvBadgeCount.setText("" + totalCount);
                    } else {
                        binding.layoutFooter.tvBadgeCount.setVisibility(View.GONE);
                    }
                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GetFriendFDrinkResp> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private void api_getChatCount() {
        if (!tinyDB.isLogin(mActivity))
            return;

        String user_id = tinyDB.getUser(mActivity).getId();

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("user_id", user_id);

        RetrofitClient.getInstance().getApi().getChatCount(mParams).enqueue(new Callback<NotificationResp>() {
            @Override
            public void onResponse(Call<NotificationResp> call, Response<NotificationResp> response) {

                if (response.isSuccessful()) {
                    // The badge appears only for a non-empty count that parses above zero, so "0"
                    // hides it.
                    if (AppUtils.isNotEmpty(response.body().getCount()) && Integer.parseInt(response.body().getCount()) > 0) {
                        binding.layoutFooter.tvBadgeCountChat.setVisibility(View.VISIBLE);
                        binding.layoutFooter.tvBadgeCountChat.setText("" + response.body().getCount());
                    } else {
                        binding.layoutFooter.tvBadgeCountChat.setVisibility(View.GONE);
                    }
                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationResp> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    //EOF:API Calls


}
