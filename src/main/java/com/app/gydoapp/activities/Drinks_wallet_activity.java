/*
 * Shows the logged-in user's drink wallet as a swipeable pager with one page per drink, or a
 * no-drink screen for guests and empty wallets. onCreate calls getFriendDrinkInfo, which merges
 * three server lists into the shared list field. A non-empty list goes to showPagerAdapter, which
 * builds MyPagerAdapter and calls getUserDetail. getUserDetail refreshes the stored user, chooses
 * the card buttons and calls cardDetails, which fills cardDetailsResp. showHeaderData updates the
 * header for each selected page. A card created on the redeem screen comes back through
 * onActivityResult and reloads the whole wallet.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityDrinksWalletActivityBinding;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.fragment.CrowdFund_My_Drink;
import com.app.gydoapp.fragment.No_Drink;
import com.app.gydoapp.model.CardDetailsResp;
import com.app.gydoapp.model.GetFriendFDrinkResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseInfo;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Drinks_wallet_activity extends AppBaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // initToolbar registers this listener only on the toolbar back icon, so any other view
        // that reaches it is ignored.
        if(v == binding.layoutToolbar.ivBack)
        {
            onBackPressed();
        }
    }

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set in the constructor to this instance so the helpers built in init and the network
     * callbacks have a context before onCreate runs.
     */
    private Activity mActivity;
    private TinyDB tinyDB;
    private ActivityDrinksWalletActivityBinding binding;
    private FirebaseEventHelper firebaseEventHelper;
    ProgressHelper progressHelper;
    /**
     * Latest card details, filled by cardDetails or by the create-card result, and passed to
     * MyCardActivity by the balance button; it stays null until one of those has set it.
     */
    CardDetailsResp cardDetailsResp;

    public Drinks_wallet_activity() {
        mActivity = this;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(Drinks_wallet_activity.this, R.layout.activity_drinks_wallet_activity);
        // init must run first: tinyDB, firebaseEventHelper and progressHelper are all used by the
        // lines below.
        init();
        initToolbar();
        binding.linLayout.setVisibility(View.VISIBLE);
        // Read from local storage here; getUserDetail replaces it later with the server copy.
        userInfo = tinyDB.getUser(Drinks_wallet_activity.this);
        if (tinyDB.isLogin(mActivity))
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_drink_wallet_select);
        getFriendDrinkInfo();

        binding.btnCheckMyBalance.setOnClickListener((view) -> {
            Intent intent = new Intent(Drinks_wallet_activity.this, MyCardActivity.class);
            // Sends whatever cardDetailsResp holds at click time, which is null if cardDetails has
            // not answered yet.
            intent.putExtra("cardInfo", cardDetailsResp);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // navigateToBack already calls finish and may set a result; super then runs the default
        // back handling.
        navigateToBack();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code showHeaderData uses to open FriendRedeemActivity; on RESULT_OK
        // the returned card detail replaces cardDetailsResp.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            cardDetailsResp = (CardDetailsResp) data.getSerializableExtra("cardDetail");
            // Only a non-null card detail triggers a reload, which rebuilds the list and the
            // pager.
            if (cardDetailsResp != null)
                getFriendDrinkInfo();
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }

    /**
     * Intitalize the toolbar elements and Setup Toolbar .
     */
    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.drink_wallet));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }


    /**
     * With the "isRestartActivity" extra, the screen is replaced by a fresh HomeActivity in a new
     * task; otherwise the caller gets RESULT_OK with an empty intent.
     */
    public void navigateToBack() {
        if (getIntent().hasExtra("isRestartActivity")) {
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    /**
     * Loads the wallet for the logged-in user: it posts user_id and the app version and turns the
     * three returned lists into one list for the pager. A guest goes straight to showNoDrink with
     * no request.
     */
    public void getFriendDrinkInfo() {

        if (!tinyDB.isLogin(mActivity)) {
            showNoDrink();
            return;
        }

        String userId = tinyDB.getUser(Drinks_wallet_activity.this).getId();

        progressHelper.show();
        HashMap<String, String> map = new HashMap();
        map.put("user_id", userId);
        try {
            // versionName of this app's own package; if the lookup throws, the map is sent without
            // "version".
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            map.put("version", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().getFriendFriendDrinkInfo(map).enqueue(new Callback<GetFriendFDrinkResp>() {
            @Override
            public void onResponse(Call<GetFriendFDrinkResp> call, Response<GetFriendFDrinkResp> response) {

                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // A new list is built for each response so the adapter built afterwards sees
                    // only this response's drinks.
                    list = new ArrayList();

                    GetFriendFDrinkResp getFriendFDrinkResp = response.body();

                    // Each source list is reversed, then all are joined in the order friend,
                    // crowd, user. For example, friend [A,B], crowd [C] and user [D,E] give
                    // [B,A,C,E,D]: B and A flagged isFriend, C isCrowd, E and D isUser.
                    Collections.reverse(getFriendFDrinkResp.getFriend_info());
                    Collections.reverse(getFriendFDrinkResp.getCrowd_info());
                    Collections.reverse(getFriendFDrinkResp.getUser_info());

                    for (PurchaseInfo data :
                            getFriendFDrinkResp.getFriend_info()) {
                        data.isFriend = true;
                        list.add(data);
                    }
                    for (PurchaseInfo data :
                            getFriendFDrinkResp.getCrowd_info()) {
                        data.isCrowd = true;
                        list.add(data);
                    }
                    for (PurchaseInfo data :
                            getFriendFDrinkResp.getUser_info()) {
                        data.isUser = true;
                        list.add(data);
                    }

                    // An empty merged list shows the same screen as a guest would see.
                    if (list.size() > 0) {
                        showPagerAdapter();
                    } else {
                        showNoDrink();
                    }
                } else {
                    // On an HTTP error the current views stay as they are and only a toast is
                    // shown.
                    String errorMsg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(Drinks_wallet_activity.this, errorMsg, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<GetFriendFDrinkResp> call, Throwable t) {
                // A network failure only hides the progress dialog; no message is shown and the
                // views stay unchanged.
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });

    }

    /**
     * Current user, first read in onCreate; getUserDetail and cardDetails send its id.
     */
    LoginResponse.UserData userInfo;

    /**
     * Fetches the user from the server, stores it, then requests card details and sets the three
     * card views from two flags. Nothing changes on an empty body, and a network failure is only
     * logged.
     */
    public void getUserDetail() {
        HashMap<String, String> map = new HashMap();
        map.put("user_id", userInfo.getId());
        RetrofitClient.getInstance().getApi().getUserDetail(map).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {

                    Log.e("UserDetail", String.valueOf(response.body()));
                    if (response.body() != null) {
                        // Stored as JSON under "User", the key tinyDB.getUser reads on the next
                        // line, so userInfo becomes the fresh copy.
                        tinyDB.putString("User", new Gson().toJson(response.body().user));
                        userInfo = tinyDB.getUser(Drinks_wallet_activity.this);
                        cardDetails();
                        // Example: is_stripe_cc 1 and is_cc_created 0 hide the balance button and
                        // show btnCreateCard and txtCard; with is_cc_created 1 only the balance
                        // button shows; with is_stripe_cc 0 all three are gone.
                        binding.btnCheckMyBalance.setVisibility(userInfo.getIs_stripe_cc() == 1 && userInfo.getIs_cc_created() == 1 ? View.VISIBLE : View.GONE);
                        binding.btnCreateCard.setVisibility(userInfo.getIs_stripe_cc() == 1 && userInfo.getIs_cc_created() != 1 ? View.VISIBLE : View.GONE);
                        binding.txtCard.setVisibility(userInfo.getIs_stripe_cc() != 1 || userInfo.getIs_cc_created() == 1 ? View.GONE : View.VISIBLE);
                    }

                } else {
                    String err_msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(Drinks_wallet_activity.this, err_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void showPagerAdapter() {
        binding.linLayout.setVisibility(View.VISIBLE);
        binding.fundFrame.setVisibility(View.VISIBLE);
        binding.llPager.setVisibility(View.VISIBLE);
        // The adapter takes the current list size; each new adapter gets its own id range from
        // pagerIdOffset.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list.size());
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager, true);
        // User and card details are fetched only when there are drinks to show.
        getUserDetail();
        // The page listener below reacts only to later page changes, so the first page's header is
        // filled here.
        showHeaderData(0);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showHeaderData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the card for userInfo's id and keeps it in cardDetailsResp. An unsuccessful
     * response or an empty body leaves the earlier value in place.
     */
    public void cardDetails() {
        progressHelper.show();
        HashMap<String, String> map = new HashMap();
        map.put("user_id", userInfo.getId());
        RetrofitClient.getInstance().getApi().cardDetails(map).enqueue(new Callback<CardDetailsResp>() {
            @Override
            public void onResponse(Call<CardDetailsResp> call, Response<CardDetailsResp> response) {

                Debug.e("cardDetails succ", response.body() + "");
                Debug.e("cardDetail error", response.errorBody() + "");
                progressHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            cardDetailsResp = response.body();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CardDetailsResp> call, Throwable t) {
                t.printStackTrace();
                progressHelper.dismiss();
            }
        });
    }

    /**
     * Shows the profile image for the drink at pos and points the create-card button at that same
     * drink. A pos equal to the list size returns at once.
     */
    private void showHeaderData(int pos) {
        if (list.size() == pos)
            return;


        PurchaseInfo info = list.get(pos);

        // The progress bar stays visible until Glide reports either success or failure below.
        binding.progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).
                load(AppUtils.getUserImage(info.getImage_url())).
                apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_user)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide finish normally, so a failed load still shows
                        // the ic_user error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).apply(RequestOptions.circleCropTransform()).into(binding.userProfile);


        // The click handler is replaced on every page change, so the redeem screen always gets the
        // PurchaseInfo of the page now shown, under the "data" extra.
        binding.btnCreateCard.setOnClickListener((view) -> {
            firebaseEventHelper.sendEvent(FirebaseEventHelper.EVENT_create_card_press);
            Intent intent = new Intent(Drinks_wallet_activity.this, FriendRedeemActivity.class);
            intent.putExtra("data", info);
            startActivityForResult(intent, 102);

        });

    }

    /**
     * Hides the profile and pager, fills fund_frame with a No_Drink fragment and shows a fixed
     * placeholder image.
     */
    private void showNoDrink() {
        binding.progressBar.setVisibility(View.GONE);
        binding.lyProfile.setVisibility(View.GONE);
        binding.llPager.setVisibility(View.GONE);
        binding.fundFrame.setVisibility(View.VISIBLE);
        No_Drink framgent_no_drink = new No_Drink();
        FragmentTransaction transactio = getSupportFragmentManager().beginTransaction();
        transactio.replace(R.id.fund_frame, framgent_no_drink, "No_Drink");
        // This can run from a network callback after the activity saved its state, where a plain
        // commit would throw IllegalStateException.
        transactio.commitAllowingStateLoss();
        binding.userProfile.setScaleType(ImageView.ScaleType.FIT_XY);

        binding.userProfile.setImageResource(R.drawable.zero);

    }


    /**
     * Merged drinks from the last successful wallet load, in pager order; the adapter and
     * showHeaderData index into it.
     */
    ArrayList<PurchaseInfo> list = new ArrayList();
    MyPagerAdapter pagerAdapter;
    /**
     * Next unused item id; each MyPagerAdapter takes a range from here and moves it forward by its
     * size.
     */
    private long pagerIdOffset;

    /**
     * One CrowdFund_My_Drink page per entry of list, with the page count fixed when the adapter is
     * built.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final int NUM_ITEMS;
        private final long idOffset;

        public MyPagerAdapter(FragmentManager fragmentManager, int size) {
            super(fragmentManager);
            NUM_ITEMS = size;
            // Example: a first adapter of size 3 uses ids 0 to 2 and moves the offset to 3; a
            // rebuilt adapter of size 2 uses ids 3 and 4.
            idOffset = pagerIdOffset;
            pagerIdOffset += size;

        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds fragment tags from this id. Fresh ids after a reload
            // stop it from reusing fragments left from the previous list.
            return idOffset + position;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its drink as the serializable "data" argument.
            CrowdFund_My_Drink crowd_my_drink = new CrowdFund_My_Drink();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list.get(position));
            crowd_my_drink.setArguments(bundle);
            return crowd_my_drink;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from zero, so the first tab is "Page 0".
            return "Page " + position;
        }

    }
}
