/*
 * Binds the untapped bottom sheet. Its CoordinatorLayout root sits in slot 0, and its sixteen
 * ID-tagged views fill slots 1 through 16 of the array built by mapBindings. With no included
 * layouts and no observed fields, the dirty flags only record that a rebind was requested.
 * invalidateAll sets one bit and schedules a pass, and executeBindings just clears the flags. The
 * private constructor casts each slot to its widget type in the order the superclass constructor
 * expects.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class BottomsheetUntappedBindingImpl extends BottomsheetUntappedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts, so no slot is reserved for a nested
        // binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, profile_p maps to 1, so bindings[1] becomes the profileP FrameLayout in the
        // super call.
        sViewsWithIds.put(R.id.profile_p, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tvMyMoodForTheDay, 4);
        sViewsWithIds.put(R.id.tvMoodOfTheDay, 5);
        sViewsWithIds.put(R.id.etMoodOfTheDay, 6);
        sViewsWithIds.put(R.id.emoji_btn, 7);
        sViewsWithIds.put(R.id.full_name, 8);
        sViewsWithIds.put(R.id.user_edit, 9);
        sViewsWithIds.put(R.id.dob, 10);
        sViewsWithIds.put(R.id.ll_brewery, 11);
        sViewsWithIds.put(R.id.brewery1, 12);
        sViewsWithIds.put(R.id.brewery2, 13);
        sViewsWithIds.put(R.id.ll_beer, 14);
        sViewsWithIds.put(R.id.beer1, 15);
        sViewsWithIds.put(R.id.beer2, 16);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomsheetUntappedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen IDs below. The count must cover the highest
        // index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BottomsheetUntappedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (hani.momanii.supernova_emoji_library.helper.EmojiconTextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                , (hani.momanii.supernova_emoji_library.helper.EmojiconTextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
        );
        // The root is kept in a private field only; the superclass exposes no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there is no nested binding or observed field needing
            // its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no local fields are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view values are set here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
