/*
 * Shows a feed of story entries. Each row comes from a data-binding layout with the user name,
 * date, story text, optional reason and description cards, an image pager and a round avatar. The
 * caller supplies the list through doRefresh, which stores the reference and redraws every row. A
 * tap on a row goes from ViewHolder.onClick through onItemHolderClick to an optional
 * AdapterView.OnItemClickListener. A tap on the profile area goes to the OnStoryClickListener
 * passed to the constructor.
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
import com.app.gydo.databinding.ListStoryGydoBinding;
import com.app.gydoapp.model.StoryGydoModel;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class StoryGydoAdapter extends RecyclerView.Adapter<StoryGydoAdapter.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;

    /**
     * Holds the caller's list by reference; doRefresh assigns it without copying.
     */
    private List<StoryGydoModel> list_data;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnStoryClickListener listener;

    public StoryGydoAdapter(Activity activity, OnStoryClickListener listener) {
        super();

        this.mActivity = activity;
        this.listener = listener;
    }

    public void doRefresh(List<StoryGydoModel> userList) {
        list_data = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Passes null as the AdapterView parent because a RecyclerView is not one. getAdapterPosition
     * can return RecyclerView.NO_POSITION (-1) while the holder is being removed.
     */
    public void onItemHolderClick(StoryGydoAdapter.ViewHolder holder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    /* Create ViewHolder Class */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private StoryGydoAdapter mAdapter;
        private final ListStoryGydoBinding binding;
        private ImagePagerAdapter pagerAdapter;

        public ViewHolder(ListStoryGydoBinding itemBinding, StoryGydoAdapter adapter) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            mAdapter = adapter;
            itemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(ViewHolder.this);
        }

        /**
         * Binds every view for one story. The pager shows when there is at least one image, and
         * the dot tabs only when there is more than one: three images show pager and dots, one
         * image shows the pager only. Each bind makes a new ImagePagerAdapter, and the true flag
         * lets the tabs refresh when the pager's adapter changes.
         */
        public void setData(StoryGydoModel object) throws Exception {
            binding.tvUserName.setText(object.getUserName());
            binding.tvCreatedAt.setText(AppUtils.getFormattedDate(object.getCreatedAt()));

            displayCases(object);

            if (object.getImages() != null && object.getImages().size() > 0) {
                binding.vpImages.setVisibility(View.VISIBLE);

                if (object.getImages().size() > 1) {
                    binding.tlImages.setVisibility(View.VISIBLE);
                } else {
                    binding.tlImages.setVisibility(View.GONE);
                }

                pagerAdapter = new ImagePagerAdapter(mActivity, object.getImages());
                binding.vpImages.setAdapter(pagerAdapter);
                binding.tlImages.setupWithViewPager(binding.vpImages, true);

            } else {

                binding.vpImages.setVisibility(View.GONE);
                binding.tlImages.setVisibility(View.GONE);
            }

            Glide.with(mActivity)
                    .load(AppUtils.getUserImage(object.getUserImage()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the progress bar, so it goes away whether the avatar
                        // loads or fails. Returning false lets Glide still set the image or the
                        // error drawable on the view.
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

            // Set again on each bind so that the tap reports this row's story.
            binding.llProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProfileClick(object);
                }
            });

        }

        /**
         * unescapeJava turns Java-style escape sequences in the stored text into real characters.
         * The reason card shows only for case "crowdfund" and the description card only for
         * "buy_drink". Each card is set visible or gone on every bind because rows are recycled.
         */
        private void displayCases(StoryGydoModel object) {
            binding.tvShowText.setText(StringEscapeUtils.unescapeJava(object.getShowText()));

            if (object.getCases().equals("crowdfund")) {

                binding.cvReason.setVisibility(View.VISIBLE);
                binding.tvReason.setText(StringEscapeUtils.unescapeJava(object.getReason()));

            } else {
                binding.cvReason.setVisibility(View.GONE);
            }

            if (object.getCases().equals("buy_drink")) {
                binding.cvDescription.setVisibility(View.VISIBLE);
                binding.tvDescription.setText(StringEscapeUtils.unescapeJava(object.getDescription()));

            } else {
                binding.cvDescription.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public StoryGydoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListStoryGydoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_story_gydo, parent, false);
        return new StoryGydoAdapter.ViewHolder(itemBinding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoryGydoAdapter.ViewHolder holder, final int position) {
        final StoryGydoModel object = list_data.get(position);
        // setData declares Exception. Any failure is only printed, which leaves the row partly
        // bound and possibly showing views from its recycled past.
        try {
            holder.setData(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public interface OnStoryClickListener {
        void onProfileClick(StoryGydoModel storyGydoModel);
    }
}
