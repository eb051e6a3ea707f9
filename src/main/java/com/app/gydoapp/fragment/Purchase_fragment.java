/*
 * Shows a list of purchases in a RecyclerView, filled by one of two server calls chosen each time
 * the fragment resumes. If a logged-in user is stored, it fetches that user's purchases; otherwise
 * it fetches contactless orders keyed by this device's unique id. onCreate caches the host
 * activity, onViewCreated loads the stored user and builds the adapter, and only then does
 * onResume fetch. Both callbacks dismiss the progress indicator and show or hide the empty-state
 * text from the adapter's item count. Tapping a profile in a row opens a bottom-sheet profile.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.PurchaseFragmentBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.Purchase_Adapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.PurchaseResp;
import com.app.gydoapp.utils.AppConstatns;
import com.app.gydoapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own toolbar click listener and as the adapter's row listener, so one object
 * handles both kinds of tap.
 */
public class Purchase_fragment extends Fragment implements View.OnClickListener, Purchase_Adapter.OnPurchaseClickListener {

    private final String TAG = getClass().getSimpleName();
    private PurchaseFragmentBinding binding;
    private Activity mActivity;
    private HomeActivity parentActivity;
    private TinyDB tinyDB;
    private ProgressHelper progressHelper;
    private LoginResponse.UserData userInfo;
    private Purchase_Adapter adapter;
    private RecyclerView.LayoutManager manager;
    private Purchase_Adapter.OnPurchaseClickListener onPurchaseClickListener;

    public static Fragment newInstance() {
        return new Purchase_fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        parentActivity = (HomeActivity) getActivity();
        // Kept so the adapter built in onViewCreated receives this fragment as its row callback.
        onPurchaseClickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.purchase_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.lockDrawer(false);
        parentActivity.visibleFooter(false);
        // Must run before onResume, which reads userInfo and uses progressHelper; the lifecycle
        // calls onViewCreated first, so this order holds.
        init();
        initToolbar();
        initListener();

        manager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter has to exist before onResume, because both network callbacks add to it and
        // read its count.
        adapter = new Purchase_Adapter(mActivity, onPurchaseClickListener);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the fetch when the fragment is not attached to an activity.
        if (isAdded()) {
            // A null user means TinyDB had no stored login, so the guest path keyed by device id
            // is taken instead.
            if (userInfo != null) {
                getMyPurchases();
            }else {
                getContactlessOrder();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads purchases only when the screen started with REQ_CODE1 reports RESULT_OK; a
        // cancelled result leaves the list as is.
        if (requestCode == AppConstatns.REQ_CODE1 && resultCode == Activity.RESULT_OK) {
            getMyPurchases();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the toolbar menu icon opens the drawer.
        if (v == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
        userInfo = tinyDB.getUser(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.purchases));
        binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    private void initListener() {

    }

    @Override
    public void onProfileClick(String user_id) {
        // The row supplies the user id, which the bottom sheet receives through its factory
        // method.
        BottomsheetUserProfileFragment userProfileFragment = BottomsheetUserProfileFragment.newInstance(user_id);
        userProfileFragment.show(getChildFragmentManager(), "BottomsheetUserProfileFragment");
    }

    private void getMyPurchases() {
        progressHelper.show();
        HashMap map = new HashMap<>();
        // The server finds purchases by the stored user's id alone.
        map.put("user_id", userInfo.getId());
        RetrofitClient.getInstance().getApi().getMyPurchases(map).enqueue(new Callback<PurchaseResp>() {
            @Override
            public void onResponse(Call<PurchaseResp> call, Response<PurchaseResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    // The response body's data list is handed to the adapter as it arrives.
                    adapter.addAll((ArrayList) response.body().getData());
                } else {
                    Toast.makeText(mActivity, response.message(), Toast.LENGTH_SHORT).show();
                }
                // For example, 0 items shows the "no data" text and 3 items hides it; this runs
                // after either branch, so an error with an empty list still shows it.
                binding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<PurchaseResp> call, Throwable t) {
                progressHelper.dismiss();
                // A failure shows no toast; only the empty-state text is updated from whatever the
                // adapter already holds.
                binding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

            }
        });
    }

    private void getContactlessOrder() {
        progressHelper.show();
        HashMap map = new HashMap<>();
        // Without a login, the request identifies the caller by platform name and the device's
        // unique id.
        map.put("device_type", "Android");
        map.put("unique_id", AppUtils.getUniqueID());
        RetrofitClient.getInstance().getApi().getContactlessOrder(map).enqueue(new Callback<PurchaseResp>() {
            @Override
            public void onResponse(Call<PurchaseResp> call, Response<PurchaseResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful()) {
                    adapter.addAll((ArrayList) response.body().getData());
                } else {
                    Toast.makeText(mActivity, response.message(), Toast.LENGTH_SHORT).show();
                }
                binding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<PurchaseResp> call, Throwable t) {
                progressHelper.dismiss();
                binding.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
