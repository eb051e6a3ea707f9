/*
 * Concrete binding for layout_toolbar_home. mapBindings fills a 9-slot array: slot 0 is the
 * RelativeLayout root, which is kept privately as mboundView0 because the parent has no field for
 * it, and slots 1 to 8 hold the views from sViewsWithIds. The views are handed to the parent once
 * at construction. Rebinds only set and clear mDirtyFlags, since setVariable keeps nothing and
 * executeBindings writes no view.
 */
package com.app.gydo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class LayoutToolbarHomeBindingImpl extends LayoutToolbarHomeBinding {

    /**
     * No included binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table; for example, R.id.tvNotificaionCount goes to slot 6, which is passed as
        // tvNotificaionCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_profile, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
        sViewsWithIds.put(R.id.notification, 5);
        sViewsWithIds.put(R.id.tvNotificaionCount, 6);
        sViewsWithIds.put(R.id.ivMenu, 7);
        sViewsWithIds.put(R.id.tv_headerTitle, 8);
    }
    /**
     * Nonzero means a pass is pending; it starts fully set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutToolbarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; casts follow the parent's parameter order, for example bindings[7]
        // becomes ivMenu.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clear the root's tag, then let setRootTag record this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens here; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
