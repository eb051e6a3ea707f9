/*
 * Lets the user type a drink code and claim it. A claim click checks that the code is not empty,
 * hides the keyboard and calls guestCodeInfo. guestCodeInfo verifies the code and keeps the
 * response, then drinkClaimGuest claims the code for the cached user. On success getUserDetail
 * refreshes the cached user and opens FriendRedeemActivity with the kept code data. The steps must
 * run in this order because getUserDetail reads the response stored by guestCodeInfo. The fragment
 * works in HomeActivity or in ClaimMyDrinkActivity; drawer and footer calls run only under
 * HomeActivity.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentClaimMyDrinkBinding;
import com.app.gydoapp.activities.ClaimMyDrinkActivity;
import com.app.gydoapp.activities.FriendRedeemActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.DrinkData;
import com.app.gydoapp.model.GuestDrinkResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimMyDrinkFragment extends Fragment implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();
    private FragmentClaimMyDrinkBinding binding;
    private Activity mActivity;
    /**
     * Stays null unless the host is a HomeActivity; every use below checks for null first.
     */
    private HomeActivity parentActivity;
    private ProgressHelper progressHelper;
    /**
     * Local store that supplies the current user for the claim and is rewritten with the refreshed
     * user afterwards.
     */
    private TinyDB tinyDB;
    private FirebaseEventHelper firebaseEventHelper;
    /**
     * Set by a successful guestCodeInfo response and read by getUserDetail when it opens the
     * redeem screen; it is null until a code has been verified.
     */
    private GuestDrinkResp guestDrinkResp;

    public ClaimMyDrinkFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        return new ClaimMyDrinkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The host is HomeActivity (drawer) or ClaimMyDrinkActivity, which has no drawer or footer.
        if (getActivity() instanceof HomeActivity) parentActivity = (HomeActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_claim_my_drink, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parentActivity != null) {
            parentActivity.lockDrawer(false);
            parentActivity.visibleFooter(false);
        }
        // init must run first because the click handlers and API calls use tinyDB, progressHelper
        // and firebaseEventHelper.
        init();
        initToolbar();
        initListener();

        // Cancel is shown only inside ClaimMyDrinkActivity, where pressing it finishes that
        // activity. The code field is cleared each time the view is created.
        binding.btnCancel.setVisibility((mActivity instanceof ClaimMyDrinkActivity) ? View.VISIBLE : View.GONE);
        binding.etCode.setText("");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // The menu icon opens the drawer only when a HomeActivity hosts the fragment.
        if (v == binding.layoutToolbar.ivMenu) {
            if (parentActivity != null) parentActivity.visibleDrawer(true);
        } else if (v == binding.btnCancel) {
            mActivity.finish();
        } else if (v == binding.btnClaimDrink) {

            // Only a zero-length entry is rejected; a code made only of spaces still goes to the
            // server.
            if (binding.etCode.getText().toString().length() == 0) {
                AppDialog.showAlertDialog(mActivity, getString(R.string.app_name), "please enter code", null);
            } else {
                // The keyboard is hidden before the progress dialog and network call start.
                AppUtils.hideSoftKeyword(mActivity);
                guestCodeInfo();
            }


        }
    }

    /***
     * component initialize
     */
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
    }


    /***
     * component initialize for tool bar
     */
    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.claim_my_drink));
        binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    /***
     * click listeners for the buttons
     */
    private void initListener() {
        binding.btnCancel.setOnClickListener(this);
        binding.btnClaimDrink.setOnClickListener(this);

    }

    /***
     * drink claim api call
     */
    private void drinkClaimGuest() {

        progressHelper.show();

        // The claim is made for the user cached in TinyDB.
        LoginResponse.UserData userData = tinyDB.getUser(mActivity);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", userData.getId());
        // Prefix rule: if the lowercased code contains "g" anywhere it is sent as typed, otherwise
        // "G" is added. Example: "123" becomes "G123", and "g123" or "12g3" are sent unchanged.
        params.put("drink_code", binding.etCode.getText().toString().toLowerCase().contains("g") ? binding.etCode.getText().toString() : "G" + binding.etCode.getText().toString());

        RetrofitClient.getInstance().getApi().drinkGuestClaim(params).enqueue(new Callback<DrinkData>() {
            @Override
            public void onResponse(Call<DrinkData> call, Response<DrinkData> response) {
                // Dismissed before branching so the spinner closes on both outcomes.
                progressHelper.dismiss();
                if (response.isSuccessful()) {

                    binding.etCode.setText("");

                    // The cached user is refreshed only after a successful claim; the refresh then
                    // opens the redeem screen.
                    getUserDetail(userData.getId());


                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());

                    AppDialog.showAlertDialog(mActivity, getString(R.string.app_name), errorMessage, null);
                }
            }

            @Override
            public void onFailure(Call<DrinkData> call, Throwable t) {
                // On failure the spinner closes and no message is shown.
                progressHelper.dismiss();
            }
        });
    }


    /**
     * Runs without a progress dialog. On success it stores the refreshed user as JSON under "User"
     * in TinyDB and starts FriendRedeemActivity with the verified code data under "data". Non-2xx
     * responses and network failures are reported with a toast.
     */
    public void getUserDetail(String user_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id",user_id);

        RetrofitClient.getInstance().getApi().getUserDetail(params).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    Log.e("UserDetail",String.valueOf(response.body()));
                    if (response.body() != null) {

                        tinyDB.putString("User", new Gson().toJson(response.body().user));

                        Intent intent = new Intent(mActivity, FriendRedeemActivity.class);
                        intent.putExtra("data", guestDrinkResp.getData());
                        // Request code 102 is the one delivered to onActivityResult above.
                        startActivityForResult(intent, 102);

                    }
                }else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(mActivity,"Connection Not Found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });

    }

    /***
     * verify guest code api call
     */
    private void guestCodeInfo() {
        progressHelper.show();
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same prefix rule as the claim call, so both requests send an identical code.
        params.put("drink_code", binding.etCode.getText().toString().toLowerCase().contains("g") ? binding.etCode.getText().toString() : "G" + binding.etCode.getText().toString());

        RetrofitClient.getInstance().getApi().guestCodeInfo(params).enqueue(new Callback<GuestDrinkResp>() {
            @Override
            public void onResponse(Call<GuestDrinkResp> call, Response<GuestDrinkResp> response) {
                // The spinner is closed here and reopened by drinkClaimGuest, which is chained on
                // success.
                progressHelper.dismiss();
                if (response.isSuccessful()) {


                    // Must be stored before drinkClaimGuest runs, because the later getUserDetail
                    // step reads it.
                    guestDrinkResp = response.body();

                    drinkClaimGuest();





                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());

                    // Server errors for an invalid code appear as an alert dialog.
                    AppDialog.showAlertDialog(mActivity, getString(R.string.app_name), errorMessage, null);
                }
            }

            @Override
            public void onFailure(Call<GuestDrinkResp> call, Throwable t) {
                // A network failure only closes the spinner.
                progressHelper.dismiss();
            }
        });
    }



}
