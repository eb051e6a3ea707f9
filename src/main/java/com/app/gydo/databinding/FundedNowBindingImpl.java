/*
 * Fills a nine-slot array with the root NestedScrollView and eight views found by id, then passes
 * typed casts of those slots to the abstract parent. With no includes and no variables,
 * mDirtyFlags is the only state, read and written under the instance lock. invalidateAll sets it
 * to 1 and requests a pass. executeBindings clears it to 0 and changes no view.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Wires funded_now views found by id; the layout has no variables, so binding work only clears
 * the dirty flag.
 */
public class FundedNowBindingImpl extends FundedNowBinding {
    /**
     * Null since no other layouts are included, leaving mapBindings to the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Takes only 1 (invalidated) or 0 (bound) once construction finishes.
     */
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.frameMapContainer, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.etMessage, 3);
        sViewsWithIds.put(R.id.ivEmoji, 4);
        sViewsWithIds.put(R.id.tvCharacterount, 5);
        sViewsWithIds.put(R.id.llUploadStory, 6);
        sViewsWithIds.put(R.id.ivGallery, 7);
        sViewsWithIds.put(R.id.btnFundNow, 8);
    }

    public FundedNowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FundedNowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: btnFundNow is the first view argument but slot
        // 8, so moving a slot means editing both the id map and these casts.
        super(bindingComponent, root, 0, (Button) bindings[8], (EmojiconEditText) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[5], (ViewPager) bindings[2]);
        // All bits set mark the binding dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag tags it with this binding.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing included, the flag alone decides whether work is pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is reported as accepted and ignored.
        return true;
    }
}
