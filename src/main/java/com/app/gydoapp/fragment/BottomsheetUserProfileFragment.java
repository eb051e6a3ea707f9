/*
 * Shows another user's profile in a bottom sheet. newInstance stores the user id in the fragment
 * arguments, and onCreateView reads it back, inflates the layout and starts an asynchronous
 * user-detail request. That request's callback fills the name, username, a day-month birth date,
 * the mood text, a circular profile image and up to two favourite drinks. onActivityCreated then
 * makes the sheet's parent container transparent and gives it horizontal margins. The activity
 * captured in onCreate is the context for the callback's Glide load and toasts.
 */
package com.app.gydoapp.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.BottomsheetUserProfileBinding;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomsheetUserProfileFragment extends BottomSheetDialogFragment {

    /**
     * Host activity captured in onCreate; the asynchronous callbacks use it as the context for
     * Glide and for toasts.
     */
    private Activity mActivity;
    /**
     * Assigned in onCreateView before the request starts, so the response callback can write into
     * it.
     */
    private BottomsheetUserProfileBinding binding;

    /**
     * Keeps the id in the arguments bundle under "user_id", the key onCreateView reads back;
     * building the fragment any other way leaves getArguments() null.
     */
    public static BottomsheetUserProfileFragment newInstance(String user_id) {
        BottomsheetUserProfileFragment fragment = new BottomsheetUserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_user_profile, container, false);
        String user_id=getArguments().getString("user_id");
        // The request starts before the view is returned; its callback fills the views later, once
        // the response arrives.
        getUserDetail(user_id);
        return binding.getRoot();
    }


    /**
     * Posts the id as a one-entry map and fills every profile view from the returned user; a
     * successful response with a null body leaves the views unchanged.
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

                        final LoginResponse.UserData userData = response.body().user;
                        // The full-name view receives only the first name.
                        binding.fullName.setText(response.body().user.getFirstName());
                        binding.userEdit.setText(response.body().user.getUsername());
                        // The raw date is set first so it stays visible when it cannot be split
                        // into three parts.
                        binding.dob.setText(response.body().user.getDob());

                        // show only day and month of the birth date
                        if (AppUtils.isNotEmpty(userData.getDob())) {
                            // Example: "1990-05-21" splits into ["1990", "05", "21"] and is shown
                            // as "21-05"; a value with fewer than two dashes keeps the raw text.
                            String[] arrDOB = response.body().user.getDob().split("-");
                            if (arrDOB.length >= 3) {
                                binding.dob.setText(arrDOB[2] + "-" + arrDOB[1]);
                            }
                        }
                        binding.etMoodOfTheDay.setUseSystemDefault(false);
                        if (AppUtils.isNotEmpty(userData.getMood_of_day())) {
                            binding.tvMoodOfTheDay.setText(StringEscapeUtils.unescapeJava(userData.getMood_of_day()));
                        } else {
                            // With no mood set, a fixed escaped surrogate pair is unescaped the
                            // same way, so a default character is always shown.
                            binding.tvMoodOfTheDay.setText(StringEscapeUtils.unescapeJava("\\uD83D\\uDE0D"));
                        }

                        String profileURL;
                        // A full image URL is preferred; otherwise AppUtils.getUserImage builds
                        // one from the stored image value.
                        if (AppUtils.isNotEmpty(userData.getImage_url())) {
                            profileURL = userData.getImage_url();
                        } else {
                            profileURL = AppUtils.getUserImage(userData.getImage());
                        }
                        Debug.e("ProfileURL", profileURL + "");
                        // The listener hides the progress bar on both success and failure;
                        // returning false lets Glide still place the loaded image or the ic_user
                        // error drawable into imgProfile.
                        Glide.with(mActivity)
                                .load(profileURL)
                                .apply(RequestOptions.circleCropTransform())
                                .error(R.drawable.ic_user)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        binding.progressBar.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.imgProfile);

                        // All drink views start hidden, so they stay hidden when the field is
                        // empty, is not valid JSON, or holds only blank entries.
                        binding.etFavDrink1.setVisibility(View.GONE);
                        binding.etFavDrink2.setVisibility(View.GONE);
                        binding.tvFavoriteDrink.setVisibility(View.GONE);
                        if (AppUtils.isNotEmpty(userData.getFavourite_drink())) {
                            try {
                                // The field is a JSON array string. Example: ["Latte", "", "Tea"]
                                // shows the header and "Latte" in the first view. The blank second
                                // entry leaves the second view hidden, and the third entry is
                                // ignored.
                                JSONArray jsonArray = new JSONArray(userData.getFavourite_drink());

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String favouriteDrink = jsonArray.getString(i);
                                    if (!favouriteDrink.trim().isEmpty()) {
                                        // The header is shown only together with a non-blank first
                                        // entry, so ["", "Tea"] shows the second drink without the
                                        // header.
                                        if (i == 0) {
                                            binding.tvFavoriteDrink.setVisibility(View.VISIBLE);
                                            binding.etFavDrink1.setVisibility(View.VISIBLE);
                                            binding.etFavDrink1.setText(jsonArray.getString(i));
                                        } else if (i == 1) {
                                            binding.etFavDrink2.setText(jsonArray.getString(i));
                                            binding.etFavDrink2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // On a parse error the stack trace is printed and the drink views
                                // keep the hidden state set above.
                                e.printStackTrace();
                            }
                        }


                    }
                }else {
                    // Non-2xx response: the decoded server error message is shown as a short
                    // toast.
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or conversion failure: a fixed message is shown and the cause is
                // printed.
                Toast.makeText(mActivity,"Connection Not Found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of the inflated root is the container supplied by BottomSheetDialogFragment,
        // which sits in a CoordinatorLayout; that is what makes the cast below valid.
        View parentView = (View) binding.getRoot().getParent();
        // A transparent container means only the inflated layout's own background is drawn.
        parentView.setBackgroundColor(Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
        // Adds a 16sdp margin on the left and right and none at the top or bottom.
        params.setMargins((int) getResources().getDimension(R.dimen._16sdp),
                0,
                (int) getResources().getDimension(R.dimen._16sdp),
                0);
        parentView.setLayoutParams(params);
    }
}
