/*
 * Shows one image full screen: it reads the "image_url" extra, has Glide load it into the preview
 * view with the request options from AppUtils.noImageGydo(), and closes when the close label is
 * tapped.
 */
package com.app.gydoapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityImagePreviewBinding;
import com.app.gydoapp.utils.AppUtils;
import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends AppCompatActivity {
    ActivityImagePreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        String url = getIntent().getStringExtra("image_url");

        // Passing the activity ties the Glide load to this screen's lifecycle.
        Glide.with(this)
                .load(url)
                .apply(AppUtils.noImageGydo())
                .into(binding.ivPreview);
        binding.tvClose.setOnClickListener(v -> finish());
    }
}
