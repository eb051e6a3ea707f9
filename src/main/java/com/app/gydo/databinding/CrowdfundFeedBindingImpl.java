/*
 * Builds the binding for the crowdfund feed layout, which holds an included back-toolbar layout
 * plus the list, progress bar, empty-state text and comment row. mapBindings fills an eight-slot
 * array: slot 1 holds the include's own binding and slots 2 to 7 hold the plain views. The private
 * constructor casts these and registers the include as a contained binding. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the include, so the two act as
 * one unit. The dirty flags are a bit set guarded by the instance lock, with value 2 for a full
 * rebind and 1 for an include change.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Wires crowdfund_feed views and forwards lifecycle, invalidation and pending checks to the
 * included toolbar binding.
 */
public class CrowdfundFeedBindingImpl extends CrowdfundFeedBinding {
    /**
     * Sized 8 to match the bindings array: root, include, then the six views with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // The include sits under root index 0 and lands at bindings slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_back"}, new int[]{1}, new int[]{R.layout.layout_toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvNoFeed, 4);
        sViewsWithIds.put(R.id.llComment, 5);
        sViewsWithIds.put(R.id.etComment, 6);
        sViewsWithIds.put(R.id.ivSend, 7);
    }

    public CrowdfundFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array length and must cover every index used in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CrowdfundFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (comment field, send icon, toolbar, comment row,
        // progress, list, empty text), not slot order.
        super(bindingComponent, root, 1, (EditText) bindings[6], (ImageView) bindings[7], (LayoutToolbarBackBinding) bindings[1], (LinearLayout) bindings[5], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4]);
        // All bits set so the first bind treats everything as dirty until invalidateAll narrows
        // it.
        this.mDirtyFlags = -1;
        // Must run after super has assigned layoutToolbar; it links the include to this binding so
        // that the include's rebind requests are routed through this one.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is kept for layoutToolbar field changes.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, otherwise it would not refresh along with this one.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include follows the same lifecycle as this binding.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar, matching the count of 1 given to super.
                return onChangeLayoutToolbar((LayoutToolbarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 (BR._all) dirties this binding; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps a full rebind that is already pending: for example, flags 2 become
                // 3.
                this.mDirtyFlags |= 1;
            }
            // Returning true tells the framework this binding now needs a rebind.
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so changes arriving during the run
            // set new bits and are not lost.
            this.mDirtyFlags = 0;
        }
        // Runs after the flags are cleared; executeBindingsOn lets the include do its own pending
        // work as part of this pass.
        executeBindingsOn(this.layoutToolbar);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as accepted, though no variable is stored.
        return true;
    }
}
