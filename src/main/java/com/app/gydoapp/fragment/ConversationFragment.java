/*
 * Lists the current user's conversations and requires a HomeActivity host. onViewCreated sets the
 * drawer and footer state, the toolbar, the click listeners and the recycler adapter. onResume
 * reloads the list from the server each time the fragment resumes, filling the adapter and
 * toggling the empty-state view. Clicks handle back, opening the drawer, opening the broadcast
 * screen, and pushing the friends list with the current conversations. A profile click from the
 * adapter opens the profile bottom sheet for that friend.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.gydo.R;
import com.app.gydo.databinding.FragmentConversationBinding;
import com.app.gydoapp.activities.BroadcastActivity;
import com.app.gydoapp.activities.HomeActivity;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.adapter.ConversationAdapter;
import com.app.gydoapp.custom.ProgressHelper;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ConversationInfo;
import com.app.gydoapp.model.ConversationResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppDialog;
import com.app.gydoapp.utils.AppUtils;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationFragment extends Fragment implements View.OnClickListener, ConversationAdapter.OnConversationClickListener {

    private final String TAG = this.getClass().getSimpleName();
    private FragmentConversationBinding binding;
    private Activity mActivity;
    private HomeActivity parentActivity;
    private ProgressHelper progressHelper;
    private TinyDB tinyDB;

    private ConversationAdapter.OnConversationClickListener onConversationClickListener;
    private ConversationAdapter adapter;

    /**
     * Chooses the back arrow instead of the menu icon and is passed to lockDrawer. It is set only
     * by newInstance directly on the field, not through the arguments bundle.
     */
    private boolean isBack;

    public ConversationFragment() {
        // Required empty public constructor
    }




    public static Fragment newInstance(boolean isBack) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.isBack = isBack;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The unchecked cast needs a HomeActivity host; any other host throws ClassCastException
        // here.
        parentActivity = (HomeActivity) getActivity();

        // The adapter reports profile clicks back to this fragment through this reference.
        onConversationClickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawer lock follows isBack, and the footer is hidden for this screen.
        parentActivity.lockDrawer(isBack);
        parentActivity.visibleFooter(false);
        init();
        initToolbar();
        initListener();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created with each view, and onResume then fills it.
        adapter = new ConversationAdapter(mActivity, onConversationClickListener);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list is refreshed after returning from the broadcast
        // or friends screens.
        getConversation();
    }

    @Override
    public void onClick(View v) {

        if (v == binding.layoutToolbar.ivBack) {
            mActivity.onBackPressed();
        } else if (v == binding.layoutToolbar.ivMenu) {
            parentActivity.visibleDrawer(true);
        } else if (v == binding.btnBroadcast) {
            // SINGLE_TOP reuses a BroadcastActivity already at the top of the task instead of
            // stacking a second one.
            startActivity(new Intent(mActivity, BroadcastActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (v == binding.ivAdd) {
            Bundle bundle = new Bundle();
            // The adapter's items are passed to the friends list; the cast requires the returned
            // collection to be Serializable, otherwise it throws ClassCastException.
            bundle.putSerializable("data", (Serializable) adapter.getAll());
            parentActivity.pushFragment(FriendsFragment.newInstance( bundle));
        }

    }

    @Override
    public void onProfileClick(ConversationInfo object) {



        // Uses the child fragment manager so the sheet is tied to this fragment.
        BottomsheetUserProfileFragment.newInstance(object.getFriend_id()).show(getChildFragmentManager(), "BottomsheetUserProfileFragment");

    }


    /***
     * component initialize
     */
    private void init() {
        tinyDB = new TinyDB(mActivity);
        progressHelper = new ProgressHelper(mActivity);
    }


    /***
     * component initialize for tool bar
     */
    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.conversation));

        // Only one of the two toolbar icons is made visible, but both get the click listener.
        if (isBack) {
            binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        }
        binding.layoutToolbar.ivBack.setOnClickListener(this);
        binding.layoutToolbar.ivMenu.setOnClickListener(this);
    }

    /***
     * click listeners for the buttons
     */
    private void initListener() {
        binding.btnBroadcast.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
    }

    /***
     * conversation by user id api call
     */
    private void getConversation() {
        progressHelper.show();
        LoginResponse.UserData userData = tinyDB.getUser(mActivity);

        // With no cached user or no id, the spinner closes and the list is left as it is.
        if (userData == null || userData.getId() == null) {
            progressHelper.dismiss();
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as an integer; a non-numeric id throws NumberFormatException here, before
        // any request is made.
        params.put("user_id", Integer.parseInt(userData.getId()));

        RetrofitClient.getInstance().getApi().getConversation(params).enqueue(new Callback<ConversationResp>() {
            @Override
            public void onResponse(Call<ConversationResp> call, Response<ConversationResp> response) {
                progressHelper.dismiss();

                if (response.isSuccessful() && response.body() != null) {

                    // A non-empty list is added to the adapter; an empty or missing list hides the
                    // recycler and shows the empty-state view.
                    if (response.body().getConversation() != null && response.body().getConversation().size() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.NoConversation.setVisibility(View.GONE);
                        adapter.addAll(response.body().getConversation());
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.NoConversation.setVisibility(View.VISIBLE);
                    }

                } else {
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    // Falls back to a generic string when the server error message is empty.
                    if (AppUtils.isEmpty(errorMessage))
                        errorMessage = mActivity.getString(R.string.defalut_error_msg);
                    AppDialog.showAlertDialog(mActivity, mActivity.getString(R.string.app_name), errorMessage, null);
                }

                // Recomputed from the adapter after either branch. Example: an error response
                // while items are already loaded still keeps the empty-state view hidden.
                binding.NoConversation.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ConversationResp> call, Throwable t) {
                // On network failure the spinner closes and the list and empty-state view stay
                // unchanged.
                progressHelper.dismiss();
                t.printStackTrace();
            }
        });
    }


}
