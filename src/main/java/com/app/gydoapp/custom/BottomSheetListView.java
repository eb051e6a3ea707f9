/*
 * Keeps vertical drags inside the list instead of letting an enclosing scrolling parent take them.
 * It intercepts every touch event itself, and while the list is scrolled away from its top it asks
 * the parent to stop intercepting, so the parent gets drags again only once the list is back at
 * its top.
 */
package com.app.gydoapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True only when the first visible row is past position 0 or the first child's top is
        // offset, meaning the list is not at its top.
        if (canScrollVertically(this)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public boolean canScrollVertically(AbsListView view) {
        boolean canScroll;
        if (view != null && view.getChildCount() > 0) {
            canScroll = (view.getFirstVisiblePosition() != 0
                    || view.getChildAt(0).getTop() != 0);
            canScroll |= (canScroll && view.getLastVisiblePosition() == (view.getChildCount()));
        } else {
            canScroll = false;
        }

        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every touch, including ones aimed at child rows, to this view's
        // onTouchEvent.
        return true;
    }
}
