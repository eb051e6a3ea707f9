/*
 * Each page inflates pager_image through DataBindingUtil, starts a Glide load of the image name
 * mapped by AppUtils.getUserImage, and shows a progress bar until Glide reports success or
 * failure. The ViewPager creates and destroys pages on demand, and the adapter keeps only the
 * image list.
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
import androidx.viewpager.widget.PagerAdapter;

import com.app.gydo.R;
import com.app.gydo.databinding.PagerImageBinding;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only pager of server images, one page per image name or URL.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final List<String> list_images;

    public ImagePagerAdapter(Activity activity, List<String> images) {
        this.mActivity = activity;
        // The caller's list is kept as is, so later changes to it show only after the pager is
        // notified. A null list gives zero pages.
        this.list_images = images != null ? images : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list_images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.pager_image, container, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Both callbacks return false, so Glide still sets the loaded image or the noImage
        // fallback into ivImage; they only hide the spinner.
        Glide.with(mActivity)
                .load(AppUtils.getUserImage(list_images.get(position)))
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
                .into(binding.ivImage);
        // The page root is added and returned as its own key, which is what the identity check in
        // isViewFromObject relies on.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
