/*
 * Shows the logged-in user's referrals in a list. When the view is created, it sets up the toolbar
 * and starts an asynchronous request, using the stored user's id. Every outcome of that request
 * (success, HTTP error or network failure) dismisses the progress indicator and calls
 * fillAdapter_referral. That method switches between the list and the no-data view, and it reuses
 * one adapter across calls.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentMyReferralBinding;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.MyReferralAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyReferral;
import com.app.gydoapp.model.MyReferralResp;
import com.app.gydoapp.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is both the row listener passed to MyReferralAdapter and the click listener for the
 * toolbar back icon.
 */
public class MyReferralFragment extends Fragment implements MyReferralAdapter.OnMyReferralClickListener, View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    private ArrayList<MyReferral> list_referral;
    private Activity mActivity;
    private FragmentMyReferralBinding binding;
    private MyReferralAdapter adapter_referral;
    private MyReferralAdapter.OnMyReferralClickListener onMyReferralClickListener;
    private ProgressHelper progressHelper;
    private HomeActivity homeActivity;


    public static Fragment newInstance() {
        return new MyReferralFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first because initToolbar, getMyReferral's callbacks and
        // fillAdapter_referral all read views through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_referral, container, false);
        mActivity = getActivity();
        progressHelper = new ProgressHelper(getActivity());
        onMyReferralClickListener = this;
        initToolbar();
        // The request is started on every view creation, so returning to this fragment reloads the
        // referrals.
        getMyReferral();
        return binding.getRoot();
    }


    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.my_referrals));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) mActivity.onBackPressed();
    }

    /**
     * A non-null, non-empty list_referral shows rvData and hides llNoData, and a null or empty
     * list does the reverse. The adapter is created once and refreshed with each new list. The
     * layout manager and adapter are attached only while the RecyclerView has none, so a second
     * response with, say, 3 items reuses the existing adapter and only refreshes its data.
     */
    private void fillAdapter_referral() {
        if (list_referral != null && list_referral.size() > 0) {
            binding.rvData.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
            if (adapter_referral == null) {
                adapter_referral = new MyReferralAdapter(mActivity, onMyReferralClickListener);
            }
            adapter_referral.doRefresh(list_referral);
            if (binding.rvData.getAdapter() == null) {
                binding.rvData.setHasFixedSize(false);
                binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
                binding.rvData.setAdapter(adapter_referral);
            }
        } else {
            binding.rvData.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getMyReferral() {
        progressHelper.show();
        TinyDB tinyDB=new TinyDB(getContext());
        LoginResponse.UserData userData=tinyDB.getUser(getContext());
        // The stored user id is parsed as an int, so it must be a decimal integer string;
        // otherwise parseInt throws before the call is enqueued, with the progress indicator
        // already shown.
        Call<MyReferralResp> call = RetrofitClient.getInstance().getApi().myReferral(Integer.parseInt(userData.getId()));
        call.enqueue(new Callback<MyReferralResp>() {
            @Override
            public void onResponse(Call<MyReferralResp> call, Response<MyReferralResp> response) {
                progressHelper.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // getReferrals may yield null, and fillAdapter_referral then shows the no-data
                    // view.
                    list_referral = response.body().getReferrals();
                    fillAdapter_referral();
                } else {
                    String msg = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    // Falls back to the default message when no message can be read from the error
                    // body.
                    if (AppUtils.isEmpty(msg)) {
                        msg = mActivity.getString(R.string.defalut_error_msg);
                    }
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    // On errors list_referral keeps its previous value (null on the first load),
                    // so the view shows the last loaded referrals or the no-data layout.
                    fillAdapter_referral();
                }
            }

            @Override
            public void onFailure(Call<MyReferralResp> call, Throwable t) {
                progressHelper.dismiss();
                t.printStackTrace();
                Toast.makeText(mActivity, mActivity.getString(R.string.defalut_error_msg), Toast.LENGTH_SHORT).show();
                fillAdapter_referral();
            }
        });
    }
}
