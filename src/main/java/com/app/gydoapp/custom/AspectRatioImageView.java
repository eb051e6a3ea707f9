/*
 * setAspectRatio stores a cleaned ratio and requests a new layout only when the value changed.
 * onMeasure lets the ImageView measure as usual and, when a ratio is set, keeps the measured width
 * and replaces the height.
 */
package com.app.gydoapp.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its measured width and a width/height ratio, so an image row
 * keeps the picture's proportions before the picture has loaded.
 */
public class AspectRatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; 0 means the view measures like a plain ImageView.
     */
    private float aspectRatio = 0f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A ratio that is not a positive finite number (e.g. from a zero height) is ignored.
     */
    public void setAspectRatio(float aspectRatio) {
        float ratio = (Float.isNaN(aspectRatio) || Float.isInfinite(aspectRatio) || aspectRatio <= 0f) ? 0f : aspectRatio;
        // Skipping equal values avoids needless layout passes when rows rebind with the same
        // ratio.
        if (ratio != this.aspectRatio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            // For example, a measured width of 1080 with ratio 1.5 gives a height of 720. The
            // height spec from the parent is ignored once a ratio is set.
            int height = Math.round(width / aspectRatio);
            setMeasuredDimension(width, height);
        }
    }
}
