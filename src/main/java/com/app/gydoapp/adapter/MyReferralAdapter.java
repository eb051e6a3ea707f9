/*
 * doRefresh swaps in the list to show. onBindViewHolder fills the name, the formatted join date
 * and a Glide-loaded avatar with a spinner, then tags the row view with its MyReferral and
 * forwards taps to the listener. The listener reads the item from the view's tag, so the tag is
 * set on every bind before a tap can arrive.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListItemMyReferralBinding;
import com.app.gydoapp.model.MyReferral;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Users who joined through the current user's referral: avatar, name and when they joined. A row
 * tap goes to the listener as a click on the row view, tagged with its MyReferral.
 */
public class MyReferralAdapter extends RecyclerView.Adapter<MyReferralAdapter.ViewHolder> {
    private final Activity mActivity;
    private final OnMyReferralClickListener listener;
    /**
     * Not final, because doRefresh replaces it with the caller's list, which is kept without
     * copying.
     */
    private ArrayList<MyReferral> list_data = new ArrayList<>();

    /**
     * Row taps arrive as onClick of the row view; the view's tag is the row's MyReferral.
     */
    public interface OnMyReferralClickListener extends View.OnClickListener {
    }

    public MyReferralAdapter(Activity activity, OnMyReferralClickListener listener) {
        this.mActivity = activity;
        this.listener = listener;
    }

    public void doRefresh(ArrayList<MyReferral> list) {
        // A null list becomes an empty one, so getItemCount never fails.
        list_data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemMyReferralBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_my_referral, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyReferral item = list_data.get(position);
        // Shows the first name when AppUtils.isNotEmpty accepts it; otherwise shows the username.
        holder.binding.tvName.setText(AppUtils.isNotEmpty(item.getFirstName()) ? item.getFirstName() : item.getUsername());
        holder.binding.tvDate.setText(AppUtils.getFormattedDate(item.getCreated_at()));
        // The spinner is shown on every bind because a recycled row may still have it hidden from
        // its last load; the Glide callbacks hide it again.
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        Glide.with(mActivity)
                .load(AppUtils.getUserImage(item.getImage()))
                .apply(AppUtils.noImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.binding.ivProfile);

        // The tag is reset on each bind, so a recycled row view never hands the previous row's
        // item to the listener.
        holder.itemView.setTag(item);
        // With a null listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemMyReferralBinding binding;

        public ViewHolder(ListItemMyReferralBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
