/*
 * Shows a list of stories full screen, one per page, starting at the position passed in the
 * extras, with a cube transition between pages. As a PageViewOperator it lets story pages ask for
 * the previous or next page. Each move is played as a fake drag animated across the pager's width,
 * and a request for the next page on the last page closes the viewer. currentPage follows the
 * selected page and is used to find the fragment whose story resumes when the user cancels a
 * swipe.
 */
package com.app.gydoapp.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityStoryViewBinding;
import com.app.gydoapp.custom.storyview.CubeOutTransformer;
import com.app.gydoapp.custom.storyview.PageChangeListener;
import com.app.gydoapp.custom.storyview.PageViewOperator;
import com.app.gydoapp.custom.storyview.StoryDisplayFragment;
import com.app.gydoapp.custom.storyview.StoryPagerAdapter;
import com.app.gydoapp.model.StoryModel;

import java.util.ArrayList;

public class StoryViewActivity extends AppCompatActivity implements View.OnClickListener, PageViewOperator {
    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so it is shared by every instance and outlives any single viewer.
     */
    public static SparseIntArray progressState = new SparseIntArray();
    private ActivityStoryViewBinding binding;
    private StoryPagerAdapter pagerAdapter;
    private ArrayList<StoryModel> list_story;

    private Activity mActivity = this;

    /**
     * Pixel offset of the last fake-drag update; 0 also means no fake drag is running, which
     * fakeDrag checks before it starts another.
     */
    private int prevDragPosition = 0;
    private int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_view);

        Bundle mBundle = getIntent().getExtras();
        // Without extras the viewer opens at page 0 and the adapter receives a null list.
        if (mBundle != null) {
            currentPage = mBundle.getInt("position");
            list_story = mBundle.getParcelableArrayList("story");
        }
        displayData();
    }

    private void displayData() {
        pagerAdapter = new StoryPagerAdapter(getSupportFragmentManager(), list_story);
        binding.viewPager.setAdapter(pagerAdapter);
        //Jump to the requested page
        binding.viewPager.setCurrentItem(currentPage);
        //Page transition animation
        binding.viewPager.setPageTransformer(true, new CubeOutTransformer());

        binding.viewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in step with the pager so that currentFragment looks up the page actually
                // on screen.
                currentPage = position;
            }

            @Override
            public void onPageScrollCanceled() {
                // When the user starts a swipe and lets go, the paused story resumes.
                currentFragment().resumeCurrentStory();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void backPageView() {
        // On the first page a back request does nothing.
        if (binding.viewPager.getCurrentItem() > 0) {
            fakeDrag(false);
        }
    }

    @Override
    public void nextPageView() {
        // On the last page a next request closes the viewer instead of dragging.
        if ((binding.viewPager.getCurrentItem() + 1) < binding.viewPager.getAdapter().getCount()) {
            fakeDrag(true);
        } else {
            Log.e(TAG, "finish");
            finish();

        }
    }

    private void fakeDrag(final boolean forward) {
        // Starts only when no fake drag is running and the pager accepts one, which it refuses
        // while the user is dragging.
        if (prevDragPosition == 0 && binding.viewPager.beginFakeDrag()) {
            // Each update drags by the difference from the previous value, negated when moving
            // forward; for a width of 1080 and values 0, 300, 700, 1080 the drags are -300, -400
            // and -380, one full page in total.
            final ValueAnimator anim = ValueAnimator.ofInt(0, binding.viewPager.getWidth());
            anim.setDuration(400L);
            anim.setInterpolator(new FastOutSlowInInterpolator());
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Ending the fake drag lets the pager settle on a page, and resetting
                    // prevDragPosition allows the next move.
                    anim.removeAllUpdateListeners();
                    if (binding.viewPager.isFakeDragging()) {
                        binding.viewPager.endFakeDrag();
                    }
                    prevDragPosition = 0;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    anim.removeAllUpdateListeners();
                    if (binding.viewPager.isFakeDragging()) {
                        binding.viewPager.endFakeDrag();
                    }
                    prevDragPosition = 0;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Once the pager stops fake-dragging, the listener removes itself and stops
                    // moving it.
                    if (!binding.viewPager.isFakeDragging()) {
                        anim.removeUpdateListener(this);
                    } else {
                        int dragPosition = (Integer) animator.getAnimatedValue();
                        float dragOffset = dragPosition - prevDragPosition;
                        if (forward) {
                            dragOffset *= -1;
                        }
                        prevDragPosition = dragPosition;
                        binding.viewPager.fakeDragBy(dragOffset);
                    }
                }
            });
            anim.start();
        }
    }

    private StoryDisplayFragment currentFragment() {
        // Casts the adapter's fragment at currentPage; a fragment of another type there would
        // throw ClassCastException.
        return (StoryDisplayFragment) pagerAdapter.findFragmentByPosition(binding.viewPager, currentPage);
    }


}
