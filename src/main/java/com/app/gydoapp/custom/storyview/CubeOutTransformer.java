package com.app.gydoapp.custom.storyview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pages like the outer faces of a cube: the leaving page rotates away around its right
 * edge while the next one comes in around its left edge.
 */
public class CubeOutTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1f || position > 1f) {
            // Pages more than one width away are off screen.
            page.setAlpha(0f);
            page.setRotationY(0f);
            return;
        }
        page.setAlpha(1f);
        page.setCameraDistance(page.getWidth() * 20f);
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(MAX_ROTATION * position);
    }
}
