/*
 * Turns an inflated layout_toolbar_invite tree into a binding. mapBindings fills a four-slot
 * array: slot 0 is the root, and slots 1 to 3 hold the ivBack, tv_headerTitle and tvInvite views
 * by id. The private constructor casts these into the parent's constructor. mDirtyFlags, guarded
 * by this, is the only state: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings tests it.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Wires layout_toolbar_invite views found by id; the layout has no variables, so binding work
 * only clears the dirty flag.
 */
public class LayoutToolbarInviteBindingImpl extends LayoutToolbarInviteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tv_headerTitle, 2);
        sViewsWithIds.put(R.id.tvInvite, 3);
    }

    public LayoutToolbarInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 1, 0, 2, 3, so the RelativeLayout cast applies to the root and
        // the two TextView casts to the title and invite views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // rlRoot is read only after the super call, which is where the parent's fields are set.
        this.rlRoot.setTag((Object) null);
        setRootTag(root);
        // Leaves the flags at 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
