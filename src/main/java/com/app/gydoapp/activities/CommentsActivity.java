/*
 * Shows the comment thread of one venue or crowdfund item handed over in the intent, and lets the
 * signed-in user add a comment. onCreate picks the item's comment list, reverses it and loads it
 * into the adapter. Sending a comment adds it to the adapter at once and then posts it to the
 * server through comment(). Going back writes the adapter's list into the same item and returns it
 * with the caller's pos as an OK result.
 */
package com.app.gydoapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityCommentsBinding;
import com.app.gydoapp.adapter.CommentsRecyclerAdapter;
import com.app.gydoapp.custom.TinyDB;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.TotalComments;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsActivity extends AppBaseActivity implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private Activity mActivity = this;
    private ActivityCommentsBinding binding;
    /**
     * Position passed in by the caller and sent back unchanged in setResult, so the caller can
     * find the item to replace.
     */
    private int pos;
    private RecyclerView.LayoutManager manager;
    private CommentsRecyclerAdapter adapter;
    private LoginResponse.UserData userData;
    private TinyDB tinyDB;
    /**
     * The caller is expected to pass one of these; when both are present, onCreate and setResult
     * use crowdData while comment() posts against venueData.
     */
    private Venue_data.VenueData crowdData, venueData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comments);

        if (getIntent().getSerializableExtra("CrowdData") != null)
            crowdData = (Venue_data.VenueData) getIntent().getSerializableExtra("CrowdData");
        if (getIntent().getSerializableExtra("VenueData") != null)
            venueData = (Venue_data.VenueData) getIntent().getSerializableExtra("VenueData");
        pos = getIntent().getIntExtra("pos", 0);

        init();
        initToolbar();
        initListener();

        // userData stays null when no user is logged in; the send path reads its id, image and
        // username.
        if (tinyDB.isLogin(this)) {
            userData = tinyDB.getUser(this);
        }

        manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CommentsRecyclerAdapter(this, false);
        binding.recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // Reversed in place before reaching the adapter, so a list [a, b, c] from the item is
        // shown as [c, b, a].
        List<TotalComments> totalComments =
                (crowdData != null) ? crowdData.getTotalComments() : venueData.getTotalComments();
        Collections.reverse(totalComments);
        adapter.setNewData(totalComments);
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.layoutToolbar.ivBack) {
            onBackPressed();
        } else if (view == binding.ivSend) {
            // Empty input is ignored, so no blank comment is added or posted.
            if (binding.etComment.getText().toString().length() > 0) {
                TotalComments totalComments = new TotalComments();
                totalComments.setUserId(userData.getId());
                totalComments.setComments(binding.etComment.getText().toString());
                totalComments.setUserImg(userData.getImage());
                totalComments.setUsername(userData.getUsername());
                // The adapter shows the new comment right away; the list is not changed again by
                // the server reply.
                adapter.addData(totalComments);
                // Must run before the field is cleared below, because comment() reads the text
                // from etComment.
                comment();
                AppUtils.hideSoftKeyword(this);
                binding.llComment.setVisibility(View.GONE);
                binding.etComment.setText("");
            }
        }
    }

    private void init() {
        tinyDB = new TinyDB(mActivity);
    }

    private void initToolbar() {
        binding.layoutToolbar.tvHeaderTitle.setText(getString(R.string.comments));
        binding.layoutToolbar.ivBack.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivBack.setOnClickListener(this);
    }

    private void initListener() {
        binding.ivSend.setOnClickListener(this);
    }

    /**
     * Calls finish() itself, so it is the last step of the screen whichever path calls it.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("pos", pos);
        if (crowdData != null) {
            // Writing the adapter's list back into the item is how comments added on this screen
            // reach the caller.
            crowdData.setTotalComments(adapter.getData());
            intent.putExtra("CrowdData", crowdData);
        } else {
            venueData.setTotalComments(adapter.getData());
            intent.putExtra("VenueData", venueData);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /***
     * Posts the typed comment to the matching check-in, crowdfund or drink endpoint.
     */
    public void comment() {
        Call<ErrorData> call;
        HashMap<String, Object> map = new HashMap<>();
        // The endpoint is chosen by flags on venueData: is_checkin 1 posts to the check-in
        // endpoint, else is_crowdfund 1 to the crowd feed, and otherwise to the drink endpoint
        // with drink_code and is_guest.
        if (venueData != null) {
            if (venueData.getIs_checkin() == 1) {
                map.put("checkdin_id", venueData.getCheckdin_id());
                call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .checkInComment(map);
            } else if (venueData.getIs_crowdfund() == 1) {
                map.put("crowd_id", venueData.getCrowdId());
                call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .crowdFeedComment(map);
            } else {
                map.put("drink_code", venueData.getDrink_code());
                map.put("is_guest", venueData.getIs_guest());
                call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .drinkComment(map);
            }

            // These shared fields go into the same map the chosen call was built with; every put
            // happens before enqueue.
            map.put("user_id", userData.getId());
            map.put("venue_id", venueData.getVenueId());
            map.put("venue_name", venueData.getVenueName());
            map.put("comments", binding.etComment.getText().toString());
        } else {
            // A crowdfund item always posts to the crowd feed endpoint, keyed by crowd_id.
            map.put("crowd_id", crowdData.getCrowdId());
            map.put("user_id", userData.getId());
            map.put("venue_id", crowdData.getVenueId());
            map.put("venue_name", crowdData.getVenueName());
            map.put("comments", binding.etComment.getText().toString());
            call = RetrofitClient
                    .getInstance()
                    .getApi()
                    .crowdFeedComment(map);
        }

        call.enqueue(new Callback<ErrorData>() {
            @Override
            public void onResponse(Call<ErrorData> call, Response<ErrorData> response) {
                if (response.isSuccessful()) {
                    ErrorData commentRes = response.body();
                    Log.e("Comment", commentRes.toString());
                } else {
                    AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ErrorData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
