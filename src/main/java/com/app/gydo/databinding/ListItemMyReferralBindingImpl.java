/*
 * Turns an inflated referral row into a binding. mapBindings fills a five-slot array, with the
 * root LinearLayout in slot 0 and the circular profile image, progress bar, name and date in slots
 * 1 to 4. The private constructor casts those into the parent. mDirtyFlags, guarded by this, is
 * the only state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires list_item_my_referral views found by id; the layout has no variables, so binding work
 * only clears the dirty flag.
 */
public class ListItemMyReferralBindingImpl extends ListItemMyReferralBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept only so the constructor can clear the root's tag; the root is not passed to the parent.
     */
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
    }

    public ListItemMyReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemMyReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextView casts are passed date first (slot 4), then name (slot 3), not in slot
        // order; swapping them would cross the fields.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Each new row binding starts with one pending pass.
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
