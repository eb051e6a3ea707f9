/*
 * Concrete binding for list_item_advertising. mapBindings fills a 10-slot array from the root:
 * slot 0 is the LinearLayout root, kept privately as mboundView0, and slots 1 to 9 hold the views
 * listed in sViewsWithIds. The constructor casts each slot to its view type and passes the views
 * to the parent. After construction, the dirty-flag cycle only marks a pass pending and clears it,
 * because setVariable stores nothing and executeBindings writes to no view.
 */
package com.app.gydo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class ListItemAdvertisingBindingImpl extends ListItemAdvertisingBinding {

    /**
     * Null because no nested binding layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table; for example, R.id.progress_bar goes to slot 3, which becomes progressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvShareMessage, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.ivMessage, 4);
        sViewsWithIds.put(R.id.ivEmail, 5);
        sViewsWithIds.put(R.id.ivFacebook, 6);
        sViewsWithIds.put(R.id.ivTwitter, 7);
        sViewsWithIds.put(R.id.ivFBMessenger, 8);
        sViewsWithIds.put(R.id.ivInstagram, 9);
    }
    /**
     * Starts fully set; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: for example, bindings[5] is passed as ivEmail and bindings[8] as
        // ivFBMessenger, matching the parent's parameters.
        super(bindingComponent, root, 0
            , (com.app.gydoapp.custom.AspectRatioImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clear the root tag, then have setRootTag store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which changes no view.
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
            // Returns true for every id; nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to handle.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
