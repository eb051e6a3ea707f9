/*
 * Runs the settings screen inside HomeActivity. It inflates the data-bound layout and wires clicks
 * for the menu, the legal pages, FAQ, account deactivation and logout. The notification switch
 * goes through NotificationController, which answers through successResponse and failureResponse;
 * each NOTIFICATION update is followed by a fresh on/off fetch that is cached in TinyDB and
 * redrawn on the switch. The location switch posts a profile update straight through Retrofit and
 * caches the returned user under "User". init must run before initListener and before any API
 * call, because those read tinyDB, notificationController and userData.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.gydo.R;
import com.app.gydo.databinding.UserSettingFragmentBinding;
import com.app.gydoapp.Other.ResponseInterface;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.PrivacyPolicyActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.activities.TermsServiceActivity;
import com.app.gydoapp.controller.NotificationController;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.Notification.CommonNotification;
import com.app.gydoapp.model.NotificationOnOff.CommonNotificationOnOff;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppListner;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Constants;
import com.app.gydoapp.utils.FirebaseEventHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class User_Setting_Fragment extends Fragment implements ResponseInterface, View.OnClickListener {

    private final String TAG=getClass().getSimpleName();
    private FirebaseEventHelper firebaseEventHelper;
    private Activity mActivity;
    /**
     * Same object as mActivity, cast to HomeActivity so the fragment can drive the host's drawer,
     * footer, fragment stack and logout.
     */
    private HomeActivity parentActivity;
    private ProgressHelper progressHelper;
    private UserSettingFragmentBinding binding;
    /**
     * Created lazily on first showProgress and reused for every request.
     */
    private ProgressDialog progressDialog;
    private TinyDB tinyDB;
    private NotificationController notificationController;
    /**
     * Filled in init only when TinyDB reports a login, and replaced by the server copy after a
     * successful saveUser.
     */
    private LoginResponse.UserData userData;


    public static Fragment newInstance() {
        return new User_Setting_Fragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=getActivity();
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than HomeActivity.
        parentActivity=(HomeActivity)getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onClick identifies the clicked view by comparing
        // references against binding views.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_setting_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.lockDrawer(false);
        parentActivity.visibleFooter(false);
        // Order matters: init creates tinyDB and the controller and loads userData, which
        // initListener and getNotification_on_off then read.
        init();
        initToolbar();
        initListener();
        // The fetch is asynchronous, so the cached settings read next give the switch a state at
        // once; the network result overwrites it later in successResponse.
        getNotification_on_off();
        CommonNotificationOnOff notificationSettings = tinyDB.getNotificationSettings(mActivity);
        boolean success = false;
        if (notificationSettings != null) {
            success = notificationSettings.getSuccess();
        }
        if (success) {
            setNotificationSwitch(notificationSettings);
        } else {
            // do nothing
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatch is by view identity; a click from a view with no matching branch does nothing.
        if (v==binding.layoutToolbar.ivMenu){
            parentActivity.visibleDrawer(true);
        }else if(v==binding.privacyPolicy){
            startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
        }else if(v==binding.faq){
            parentActivity.pushFragment(FAQFragment.newInstance());
        }else if(v==binding.btnDeactivate){
            // Only the positive button leads to deactivateAccount; the negative callback is empty.
            AppDialog.showAlertDialog(mActivity, "Are you sure?", "You can reactivate your account any time, however all your feeds, transactions, pending drinks and personal information will be deleted permanently.", "Yes", "No", new AppListner.DialogCallback() {
                @Override
                public void onClickPositiveButton() {
                    deactivateAccount();
                }

                @Override
                public void onClickNegativeButton() {

                }
            });
        }else if(v==binding.llLogOut){
            // Logout confirmation and the logout itself are left to the host activity.
            parentActivity.showAlertMessage();
        }else if(v==binding.termsOfService){
            startActivity(new Intent(mActivity, TermsServiceActivity.class));
        }
    }

    @Override
    public void successResponse(Constants.API_TYPE apiName, Object responseObj, int errorCode) {
        // Runs for every API type, including the fetch that never showed the dialog; hideProgress
        // does nothing when no dialog is showing.
        hideProgress();
        switch (apiName) {
            case NOTIFICATION:
                // responseObj is treated as a Retrofit Response; this body is only logged.
                CommonNotification commonNotification = (CommonNotification) ((Response<?>) responseObj).body();
                Log.e("successResponse: ", "===========================>>>" + commonNotification);
                // After a setting changes, the full list is reloaded so the cache and the switch
                // follow the server.
                getNotification_on_off();
                break;
            case NOTIFICATION_ON_OFF:
                CommonNotificationOnOff commonNotificationOnOff = (CommonNotificationOnOff) ((Response<?>) responseObj).body();
                Log.e("successResponse: ", "===========================>>>" + commonNotificationOnOff);
                boolean success1 = false;
                if (commonNotificationOnOff != null) {
                    success1 = commonNotificationOnOff.getSuccess();
                }
                // A null body or success=false leaves both the cache and the switch unchanged.
                if (success1) {
                    Gson gson2 = new Gson();
                    // Persisted as JSON in TinyDB under "NotificationSettings" before the switch
                    // is updated.
                    tinyDB.putString("NotificationSettings", gson2.toJson(commonNotificationOnOff));
                    setNotificationSwitch(commonNotificationOnOff);
                } else {
                    // do nothing
                }
                break;
        }
    }

    @Override
    public void failureResponse(Constants.API_TYPE apiName, String message) {
        hideProgress();
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        firebaseEventHelper = new FirebaseEventHelper(mActivity);
        notificationController = new NotificationController(User_Setting_Fragment.this);
        if (tinyDB.isLogin(mActivity)) 
            userData=tinyDB.getUser(mActivity);

    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.settings));
        binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);

    }

    private void initListener(){
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        binding.faq.setOnClickListener(this);
        binding.btnDeactivate.setOnClickListener(this);
        binding.llLogOut.setOnClickListener(this);
        binding.notiSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Type "0" is the entry that setNotificationSwitch reads back; status is "1" when
                // checked and "0" when not.
                setNotifications("0", String.valueOf(binding.notiSwitch.isChecked()?1:0));
            }
        });
        // Show_me_live of 1 means checked. The value is set before the listener is attached, so
        // this first setChecked does not trigger updateProfile.
        binding.locationSwitch.setChecked(userData.getShow_me_live()==1?true:false);
        binding.locationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                updateProfile();
            }
        });
    }

    private void updateProfile() {
        showProgress();
        AppUtils.hideSoftKeyword(mActivity);
        // Only the user id and show_me_live are filled; the request carries no other profile
        // fields.
        UserProfile_Model userProfileModel=new UserProfile_Model();
        userProfileModel.setUser_id(userData.getId());
        if (binding.locationSwitch.isChecked())
            userProfileModel.setShow_me_live(1);
        else
            userProfileModel.setShow_me_live(0);

        RetrofitClient.getInstance().getApi().saveUser(userData.getAccess_token(),userProfileModel).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    // The in-memory user and the "User" cache are both replaced with what the
                    // server returns.
                    userData = response.body().user;
                    Gson gson2 = new Gson();
                    tinyDB.putString("User", gson2.toJson(userData));
                }else{
                    // For a non-2xx reply, the text comes from the status code and the error body.
                    String erroMessage=AppUtils.getRetrofitErrorMessage(response.code(),response.errorBody());
                    AppDialog.showAlertDialog(mActivity,getString(R.string.app_name),erroMessage,null);
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A transport failure only hides the dialog; the switch keeps its new position.
                hideProgress();
            }
        });
    }

    private void setNotifications(String notification_type, String status) {
        // When offline, a snackbar is shown and no request is sent, so the switch keeps the
        // position the user gave it.
        if (!AppUtils.isInternetConnected(mActivity)) {
            Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content),
                    "No Internet Connection ", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.headerColor));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
            return;
        }
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // The controller sends these three keys: user_id, type and status.
        map.put("user_id", userData.getId());
        map.put("type", notification_type);
        map.put("status", status);
        notificationController.setNotificationApi(Constants.API_TYPE.NOTIFICATION, map);
    }
    private void getNotification_on_off() {
        // check network availibiity
        if (!AppUtils.isInternetConnected(mActivity)) {
            Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content),
                    "No Internet Connection ", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.headerColor));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
            return;
        }
        // notificationController handles this api
        notificationController.getNotificationSettings(Constants.API_TYPE.NOTIFICATION_ON_OFF, userData.getId());
    }
    private void deactivateAccount() {
        // The network check runs before the progress dialog, so offline users get only the alert.
        if(!AppUtils.isInternetConnected(mActivity)){
            AppDialog.showNetworkAlert(mActivity);
            return;
        }
        showProgress();
        RetrofitClient.getInstance().getApi().deactivateAccount(userData.getId()).enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    HomeActivity homeActivity=(HomeActivity) mActivity;
                    // The cached user is cleared before the host runs its logout.
                    tinyDB.putString("User", "");
                    homeActivity.api_logout();
                }else{
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                hideProgress();
                // A transport failure is only printed; no message is shown to the user.
                t.printStackTrace();
            }
        });
    }
    private void setNotificationSwitch(CommonNotificationOnOff commonNotificationOnOff) {
        //setting up the switch according to status
        // if data is null or length is less than 0 then return
        if (commonNotificationOnOff.getData()==null || commonNotificationOnOff.getData().size() < 0) {
            return;
        }

        // The switch ends on only if some entry has type "0" and status "1", compared without
        // case. Example: with entries [{1,1},{0,1}], the first entry sets it off, then the second
        // sets it on and breaks. An empty list leaves the switch unchanged.
        for (int i = 0; i < commonNotificationOnOff.getData().size(); i++) {
            if (commonNotificationOnOff.getData().get(i).getType().equalsIgnoreCase("0") && commonNotificationOnOff.getData().get(i).getStatus().equalsIgnoreCase("1"))
            {
                binding.notiSwitch.setChecked(true);
                break;
            } else {
                binding.notiSwitch.setChecked(false);
            }
        }

    }

    private void showProgress(){
        // The dialog is built once, and it cannot be cancelled by the back key or an outside touch
        // while a request runs.
        if(progressDialog==null){
            progressDialog=new ProgressDialog(mActivity,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void hideProgress(){
        // Does nothing when no dialog exists or it is already dismissed, so every callback can
        // call it.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
