/*
 * Each ViewHolder registers itself as its row's click listener once, when it is created. A tap
 * goes through onItemHolderClick to the AdapterView.OnItemClickListener with the holder's current
 * adapter position. setData fills the name and starts a Glide load of the avatar with ic_user as
 * placeholder and error image, hiding the progress bar when the load ends either way. doRefresh
 * replaces the list that is shown.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.app.gydo.databinding.ListStoryBinding;
import com.app.gydoapp.model.StoryModel;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Horizontal strip of users with stories: avatar and name. A tap is passed on as an item click
 * with the row's position.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    private final Activity mActivity;
    private ArrayList<StoryModel> list_data = new ArrayList<>();
    /**
     * Optional; with none set, taps are ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public StoryAdapter(Activity activity) {
        super();
        this.mActivity = activity;
    }

    /**
     * Keeps the caller's list itself, so the positions reported on click index into that list.
     */
    public void doRefresh(ArrayList<StoryModel> list) {
        list_data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The AdapterView argument is null because this is a RecyclerView.
     */
    public void onItemHolderClick(ViewHolder holder) {
        if (onItemClickListener != null) {
            // The position is read at tap time and can be NO_POSITION (-1) while the row is being
            // removed. The id is RecyclerView's NO_ID unless the adapter uses stable ids.
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ListStoryBinding binding;

        public ViewHolder(ListStoryBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // The listener is attached in the constructor, not on bind, so each view gets it once
            // and recycling never replaces it.
            itemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemHolderClick(ViewHolder.this);
        }

        public void setData(StoryModel object) {
            binding.tvName.setText(object.getUserName());
            // Shown on each bind because a recycled row may still have it hidden from its previous
            // load.
            binding.progressBar.setVisibility(View.VISIBLE);
            // ic_user shows while loading and stays on failure. The listener returns false in both
            // callbacks so Glide still applies these images.
            Glide.with(mActivity)
                    .load(AppUtils.getUserImage(object.getUserImage()))
                    .placeholder(R.drawable.ic_user)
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
                    .into(binding.ivUser);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListStoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_story, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list_data.get(position));
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }
}
