/*
 * Shows a bottom sheet with another user's profile, fetched by user name from a remote user-info
 * endpoint. newInstance stores the name in the arguments, and onCreateView inflates the layout and
 * starts the request. The request's callback fills in the name, user name, avatar and up to two
 * recent brews, or shows a toast on error. onActivityCreated makes the sheet's parent container
 * transparent with side margins, and onDestroyView cancels the pending call so a late failure
 * stays silent. The binding, the activity reference and the call are shared between these steps.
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

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.BottomsheetUntappedBinding;
import com.app.gydoapp.activities.RetrofitClient;
import com.app.gydoapp.model.UntappedResponse;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetUntappedFragment extends BottomSheetDialogFragment{

    /**
     * Set in onCreateView; the network callbacks and onActivityCreated both reach the views
     * through it.
     */
    BottomsheetUntappedBinding binding;
    Activity context;
    /**
     * Kept so onDestroyView can cancel it; each getUserProfile call replaces it.
     */
    Call<UntappedResponse> profileCall;

    /**
     * Use this factory instead of the constructor: the name travels in the arguments Bundle under
     * "user_name", which onCreateView reads back. A null name is stored as is and, by string
     * concatenation, becomes "null" in the URL.
     */
    public static BottomSheetUntappedFragment newInstance(String user_name){
        BottomSheetUntappedFragment bottomSheetFragment = new BottomSheetUntappedFragment();
        Bundle b = new Bundle();
        b.putString("user_name",user_name);
        bottomSheetFragment.setArguments(b);
        return bottomSheetFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_untapped,container,false);
        // The callbacks are delivered asynchronously, after this method has gone on to assign
        // context on the next line, and they use that value for Glide and toasts.
        getUserProfile(getArguments().getString("user_name"));
        context = getActivity();
        return binding.getRoot();
    }

    public void getUserProfile(String user_name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");

        // A full URL is passed rather than a relative path, so the user name is appended to it
        // directly; the params map goes to the same API method alongside it.
        profileCall = RetrofitClient.getInstance().getApi().getUntappedProfile("https://api.untappd.com/v4/user/info/"+user_name,params);
        profileCall.enqueue(new Callback<UntappedResponse>() {
            @Override
            public void onResponse(Call<UntappedResponse> call, Response<UntappedResponse> response) {
                // Non-2xx responses go to the else branch and show a toast; a 2xx response with a
                // null body updates nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.e("UserDetail", response.body().toString());
                        UntappedResponse.User user = response.body().response.user;
                        binding.fullName.setText(user.firstName);
                        binding.userEdit.setText(user.userName);
                        // Both listener methods hide the progress bar and return false, so Glide
                        // still puts the loaded image, or ic_user on failure, into imgProfile.
                        Glide.with(context).load(user.userAvatar)
                                .apply(RequestOptions.circleCropTransform())
                                .error(R.drawable.ic_user)
                                .listener(
                                        new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                                binding.progressBar.setVisibility(View.GONE);
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                                binding.progressBar.setVisibility(View.GONE);
                                                return false;
                                            }
                                        }
                                )
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.imgProfile);

                        // Show up to two of the user's recent brews
                        if(user.recentBrews!=null && user.recentBrews.items!=null && user.recentBrews.items.size()>0){

                            // With two or more brews, items 0 and 1 fill rows one and two, and any
                            // later items are ignored. llBrewery and llBeer are made visible based
                            // on item 0 alone.
                            if(user.recentBrews.items.size()>=2){

                                if(user.recentBrews.items.get(0).brewery!=null){
                                    binding.llBrewery.setVisibility(View.VISIBLE);
                                }
                                if(user.recentBrews.items.get(0).beer!=null){
                                    binding.llBeer.setVisibility(View.VISIBLE);
                                }

                                if(user.recentBrews.items.get(0).brewery!=null) {
                                    binding.brewery1.setVisibility(View.VISIBLE);
                                    binding.brewery1.setText(user.recentBrews.items.get(0).brewery.breweryName);
                                }
                                if(user.recentBrews.items.get(0).beer!=null) {
                                    binding.beer1.setVisibility(View.VISIBLE);
                                    binding.beer1.setText(user.recentBrews.items.get(0).beer.beerName);
                                }

                                if(user.recentBrews.items.get(1).brewery!=null) {
                                    binding.brewery2.setVisibility(View.VISIBLE);
                                    binding.brewery2.setText(user.recentBrews.items.get(1).brewery.breweryName);
                                }
                                if(user.recentBrews.items.get(1).beer!=null) {
                                    binding.beer2.setVisibility(View.VISIBLE);
                                    binding.beer2.setText(user.recentBrews.items.get(1).beer.beerName);
                                }
                            }else{

                                // Exactly one brew: only the first row is filled, and the
                                // second-row views are set GONE.
                                if(user.recentBrews.items.get(0).brewery!=null) {
                                    binding.llBrewery.setVisibility(View.VISIBLE);
                                }
                                if(user.recentBrews.items.get(0).beer!=null) {
                                    binding.llBeer.setVisibility(View.VISIBLE);
                                }

                                if(user.recentBrews.items.get(0).brewery!=null) {
                                    binding.brewery1.setVisibility(View.VISIBLE);
                                    binding.brewery1.setText(user.recentBrews.items.get(0).brewery.breweryName);
                                }
                                if(user.recentBrews.items.get(0).beer!=null) {
                                    binding.beer1.setVisibility(View.VISIBLE);
                                    binding.beer1.setText(user.recentBrews.items.get(0).beer.beerName);
                                }

                                binding.brewery2.setVisibility(View.GONE);
                                binding.beer2.setVisibility(View.GONE);
                            }

                        }else {

                            // A null brew list, a null item list or an empty list all hide both
                            // containers.
                            binding.llBrewery.setVisibility(View.GONE);
                            binding.llBeer.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    // The HTTP status code and error body are turned into a user-facing message by
                    // AppUtils.
                    String errorMessage = AppUtils.getRetrofitErrorMessage(response.code(), response.errorBody());
                    Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UntappedResponse> call, Throwable t) {
                // Any transport failure other than a cancelled call shows the same generic toast,
                // whatever exception caused it.
                if (call.isCanceled()) return;
                Toast.makeText(context,"Connection Not Found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes a still-pending call end in onFailure with isCanceled true, which
        // returns before any toast is shown.
        if (profileCall != null) profileCall.cancel();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The root's parent is the container that BottomSheetDialogFragment supplies; the cast
        // below requires that container's layout params to be CoordinatorLayout ones.
        final View views =  (View)binding.getRoot().getParent();
        views.setBackgroundColor(Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) views.getLayoutParams();
        // getDimension converts 16sdp to pixels, and the value is truncated to int for equal left
        // and right margins, with zero at top and bottom.
        params.setMargins((int) getResources().getDimension(R.dimen._16sdp),0, (int) getResources().getDimension(R.dimen._16sdp),0);
        views.setLayoutParams(params);
    }
}
