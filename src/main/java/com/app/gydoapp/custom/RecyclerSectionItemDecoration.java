/*
 * getItemOffsets reserves headerOffset pixels above every section-start item, and onDrawOver
 * paints into that space with one reused header view. For each visible child that needs a header,
 * it sets the label, lays the header out at the list width and draws it translated to sit just
 * above the child. The header view is never attached to the list; it only serves as a drawing
 * template. The SectionCallback decides section starts and titles by adapter position.
 */
package com.app.gydoapp.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.databinding.ListItemRecyclerHeaderBinding;

/**
 * Draws a header (layout list_item_recycler_header) above every item that starts a section. With
 * sticky headers the header of the section at the top stays pinned until the next one pushes it
 * away.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    /**
     * Inflated lazily on the first draw, when the list's context is at hand, and reused for every
     * header drawn.
     */
    private ListItemRecyclerHeaderBinding headerBinding;

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    /**
     * headerHeight is in pixels. It is both the gap left above section items and the exact height
     * the header is laid out at.
     */
    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && sectionCallback.isSection(pos)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerBinding == null) {
            headerBinding = ListItemRecyclerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        View header = headerBinding.getRoot();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first visible child carries the header of its section (pinned when sticky);
            // later children only where a section starts, drawn over the pinned one as they
            // reach the top.
            boolean isFirstVisible = i == 0;
            // Without sticky headers, a first child that does not start a section gets no header.
            if (isFirstVisible && !sticky && !sectionCallback.isSection(position)) {
                continue;
            }
            if (isFirstVisible || sectionCallback.isSection(position)) {
                CharSequence title = sectionCallback.getSectionHeader(position);
                headerBinding.tvLabel.setText(title != null ? title : "");
                // Measure and layout run before every draw because the new label may need a fresh
                // layout.
                fixLayoutSize(header, parent);
                drawHeader(c, child, header, isFirstVisible);
            }
        }
    }

    private void drawHeader(Canvas c, View child, View header, boolean isFirstVisible) {
        c.save();
        float top;
        if (sticky && isFirstVisible) {
            // The top is clamped at 0 so the sticky header stays pinned while its child scrolls
            // up. For example, child top 30 with header height 48 gives max(0, -18) = 0.
            top = Math.max(0, child.getTop() - header.getHeight());
        } else {
            // Non-sticky headers move with their item and can slide off the top.
            top = child.getTop() - header.getHeight();
        }
        c.translate(0, top);
        header.draw(c);
        c.restore();
    }

    /**
     * Measures and lays out the detached header at the list's width and the header height.
     */
    private void fixLayoutSize(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        // getChildMeasureSpec subtracts the list's horizontal padding. For example, a width of
        // 1080 with 16 px padding on each side gives an exact 1048.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT);
        view.measure(childWidth, heightSpec);
        // The header is laid out at the origin; the canvas translation in drawHeader places it on
        // screen.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
