package com.app.gydoapp.custom.storyview;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that also reports a drag which settled back on the page it started from, so the
 * paused story of that page can be resumed.
 */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    private int currentPage = 0;
    private int pageBeforeDragging = 0;
    private boolean isDragging = false;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Remembered only at the start of a drag; settling states that follow keep it.
            if (!isDragging) {
                isDragging = true;
                pageBeforeDragging = currentPage;
            }
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (isDragging && pageBeforeDragging == currentPage) {
                onPageScrollCanceled();
            }
            isDragging = false;
        }
    }

    /**
     * Called when a drag ends on the same page it started from.
     */
    public abstract void onPageScrollCanceled();
}
