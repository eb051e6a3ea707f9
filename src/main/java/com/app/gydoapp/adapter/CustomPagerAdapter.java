/*
 * Builds each ViewPager page from PagerItemImagesBinding. Glide loads the image while a spinner
 * shows until the load ends, and the close and like buttons are set up on the same page. Pages
 * hold no state of their own: closing removes the image from the adapter's private list, and
 * notifyDataSetChanged together with POSITION_NONE makes the pager rebuild every page. Like state
 * is read from feedData at adapterPos when a page is built. Taps only report the wanted new state
 * to the listener, which owns the change.
 */
package com.app.gydoapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.app.gydo.R;
import com.app.gydo.databinding.PagerItemImagesBinding;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images that are either local files (just picked) or server image names / URLs. With
 * showClose each page has a close button that removes it; with allowLike and the feed rows, each
 * page shows the like state of row adapterPos and reports taps on it.
 */
public class CustomPagerAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final ArrayList<String> list_images = new ArrayList<>();
    /**
     * Index of the feed row this pager belongs to. It is used to look up the like state and is
     * passed back unchanged in onLikeClick.
     */
    private final int adapterPos;
    /**
     * The caller's feed list is kept without copying and read each time a page is built, so a page
     * shows the like state as it was when the page was created.
     */
    private final List<Venue_data.VenueData> feedData;
    private final boolean isShowClose;
    private final boolean isAllowLike;
    private final OnPagerClickListener listener;

    public interface OnPagerClickListener {
        void onLikeClick(int adapterPos, boolean isLike);

        void onCloseClick();
    }

    public CustomPagerAdapter(Activity activity, List<String> images, int adapterPos, List<Venue_data.VenueData> feedData,
                              boolean isShowClose, boolean isAllowLike, OnPagerClickListener listener) {
        this.mActivity = activity;
        // A copy, so closing a page never changes the caller's list.
        if (images != null) {
            this.list_images.addAll(images);
        }
        this.adapterPos = adapterPos;
        this.feedData = feedData;
        this.isShowClose = isShowClose;
        this.isAllowLike = isAllowLike;
        this.listener = listener;
    }

    /**
     * The images still shown, as a live ArrayList; it shrinks when a page is closed.
     */
    public List<String> getData() {
        return list_images;
    }

    @Override
    public int getCount() {
        return list_images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after a close, so no page keeps showing a removed image.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerItemImagesBinding binding = PagerItemImagesBinding.inflate(LayoutInflater.from(mActivity), container, false);
        // The close handler below captures this image string, not the position, because positions
        // shift once an earlier page has been closed.
        String image = list_images.get(position);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Both listener callbacks return false, so Glide still shows the loaded image or the
        // noImage fallback; the callbacks only hide the spinner.
        Glide.with(mActivity)
                .load(isLocalFile(image) ? new File(image) : AppUtils.getUserImage(image))
                .apply(AppUtils.noImage())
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
                .into(binding.imageView);

        binding.ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        binding.ivClose.setOnClickListener(v -> {
            // Removal is by value, so with equal strings indexOf finds the first copy. An index
            // below 0 covers a tap made after the image is already gone.
            int index = list_images.indexOf(image);
            if (index >= 0) {
                list_images.remove(index);
                // With getItemPosition returning POSITION_NONE, this drops every page and rebuilds
                // the pages from the shorter list.
                notifyDataSetChanged();
            }
            // The listener is told even when nothing was removed.
            if (listener != null) {
                listener.onCloseClick();
            }
        });

        Venue_data.VenueData row = getFeedRow();
        if (isAllowLike && row != null) {
            // isLiked is fixed when the page is built, and a tap sends its negation, so every tap
            // before a rebuild sends the same value.
            boolean isLiked = row.getUserLike() == 1;
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.vBgLike.setVisibility(View.VISIBLE);
            binding.ivLike.setImageResource(isLiked ? R.drawable.ic_like_blue : R.drawable.like_icon);
            binding.ivLike.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLikeClick(adapterPos, !isLiked);
                }
            });
        } else {
            binding.ivLike.setVisibility(View.GONE);
            binding.vBgLike.setVisibility(View.GONE);
        }

        // The page root is both added to the container and returned as the key object, which is
        // why isViewFromObject compares by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private Venue_data.VenueData getFeedRow() {
        // A missing feed list or an out-of-range index such as -1 returns null, which hides the
        // like controls instead of throwing.
        if (feedData == null || adapterPos < 0 || adapterPos >= feedData.size()) {
            return null;
        }
        return feedData.get(adapterPos);
    }

    /**
     * Picked images arrive as absolute paths of existing files; anything else is a server value.
     */
    private boolean isLocalFile(String image) {
        // For example, an existing file at "/storage/x.jpg" loads as a File. A plain name like
        // "img.jpg", or a path whose file is gone, goes through AppUtils.getUserImage.
        return image != null && image.startsWith("/") && new File(image).exists();
    }
}
