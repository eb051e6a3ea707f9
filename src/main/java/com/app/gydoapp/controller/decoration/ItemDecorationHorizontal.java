/*
 * Resolves both dimension resources to pixels once, in the constructor. getItemOffsets then gives
 * each item a left and right inset from its adapter position and the item count.
 */
package com.app.gydoapp.controller.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: edgeSpace before the first and after the last item, itemSpace
 * between neighbouring items.
 */
public class ItemDecorationHorizontal extends RecyclerView.ItemDecoration {
    private final int edgeSpace;
    private final int itemSpace;

    public ItemDecorationHorizontal(Context context, @DimenRes int edgeSpaceRes, @DimenRes int itemSpaceRes) {
        this.edgeSpace = context.getResources().getDimensionPixelSize(edgeSpaceRes);
        this.itemSpace = context.getResources().getDimensionPixelSize(itemSpaceRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, get no offsets here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        // Splitting itemSpace into a floor half and the remainder keeps each gap exactly
        // itemSpace, even when it is odd. For example, with 9 px, one item's right gets 5 and the
        // next item's left gets 4.
        outRect.left = position == 0 ? edgeSpace : itemSpace / 2;
        outRect.right = position == count - 1 ? edgeSpace : itemSpace - itemSpace / 2;
    }
}
