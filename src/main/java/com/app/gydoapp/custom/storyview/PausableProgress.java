package com.app.gydoapp.custom.storyview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.app.gydo.databinding.PausableProgressBinding;

/**
 * One segment of StoriesProgressView (layout pausable_progress): a dim track, a bar that fills
 * from left to right over the story's duration, and a full bar for stories already seen.
 */
public class PausableProgress extends FrameLayout {
    public static final long DEFAULT_DURATION = 5000L;

    private final PausableProgressBinding binding;
    private ValueAnimator animator;
    private long duration = DEFAULT_DURATION;
    private Callback callback;

    public interface Callback {
        void onStartProgress();

        void onFinishProgress();
    }

    public PausableProgress(Context context) {
        this(context, null);
    }

    public PausableProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PausableProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDuration(long duration) {
        this.duration = duration > 0 ? duration : DEFAULT_DURATION;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the segment as seen at once and reports it as finished.
     */
    public void setMax() {
        finishProgress(true);
    }

    /**
     * Shows the segment as not yet seen, without reporting anything.
     */
    public void setMin() {
        finishProgress(false);
    }

    /**
     * Shows the segment as seen without reporting it, for stories before the starting one.
     */
    public void setMaxWithoutCallback() {
        cancelAnimator();
        binding.maxProgress.setVisibility(View.VISIBLE);
        binding.frontProgress.setVisibility(View.INVISIBLE);
    }

    public void startProgress() {
        cancelAnimator();
        binding.maxProgress.setVisibility(View.GONE);
        binding.frontProgress.setVisibility(View.VISIBLE);
        binding.frontProgress.setPivotX(0f);
        binding.frontProgress.setScaleX(0f);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> binding.frontProgress.setScaleX((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onStartProgress();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled fill (skip, reverse, clear) reports through finishProgress instead.
                if (!canceled) {
                    animator = null;
                    binding.maxProgress.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.onFinishProgress();
                    }
                }
            }
        });
        animator.start();
    }

    public void pauseProgress() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resumeProgress() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /**
     * Stops the fill without changing what is shown.
     */
    public void clear() {
        cancelAnimator();
    }

    private void finishProgress(boolean isMax) {
        cancelAnimator();
        binding.maxProgress.setVisibility(isMax ? View.VISIBLE : View.GONE);
        binding.frontProgress.setVisibility(View.INVISIBLE);
        if (isMax && callback != null) {
            callback.onFinishProgress();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }
}
