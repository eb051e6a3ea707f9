/*
 * Concrete binding for layout_toolbar_back that resolves its views once and passes them to the
 * parent. mapBindings fills a 7-slot array from the root: slot 0 is the FrameLayout root, and
 * slots 1 to 6 come from sViewsWithIds. No variables are accepted, and executeBindings only resets
 * mDirtyFlags. As a result, invalidateAll and requestRebind leave the views exactly as they were
 * inflated.
 */
package com.app.gydo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class LayoutToolbarBackBindingImpl extends LayoutToolbarBackBinding {

    /**
     * No nested binding layouts exist to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table; for example, R.id.btnEdit is placed in slot 3, which becomes the
        // btnEdit field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvInvite, 2);
        sViewsWithIds.put(R.id.btnEdit, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.ivMenu, 5);
        sViewsWithIds.put(R.id.tv_headerTitle, 6);
    }
    /**
     * All bits set means pending; invalidateAll replaces this with 0x1 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutToolbarBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rlRoot, so that field and the root view are the same
        // object.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Tag is cleared first, and setRootTag then ties this binding to the root view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass.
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
            // Always true; the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so the answer is always no change.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; hasPendingBindings then returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
