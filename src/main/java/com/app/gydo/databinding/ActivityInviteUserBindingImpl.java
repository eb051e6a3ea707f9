/*
 * Binds activity_invite_user. The id table places the two header texts in slots 1 and 2, the
 * search field in 3, the cancel text in 4 and the contact list in 5, and the private constructor
 * casts those slots into the base class fields. Construction clears the root's tag, marks the root
 * with this binding and calls invalidateAll, which sets the dirty mask and requests a rebind.
 * executeBindings just clears the mask, and each access to mDirtyFlags holds the instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Wiring for activity_invite_user; with no includes or observed fields, binding only clears
 * the dirty flags.
 */
public class ActivityInviteUserBindingImpl extends ActivityInviteUserBinding {
    /**
     * Index 0 is the root; ids map to slots 1 to 5, so the array needs 6 entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The LinearLayout root from slot 0, used here just to clear its tag during construction.
     */
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancelHeader, 1);
        sViewsWithIds.put(R.id.tvInvite, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.rvContacts, 5);
    }

    public ActivityInviteUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot (5); a new id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityInviteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in sorted order of their names, so slots arrive out
        // of order. etSearch gets bindings[3], rvContacts bindings[5], tvCancel bindings[4],
        // tvCancelHeader bindings[1] and tvInvite bindings[2]. A moved slot must be changed both
        // in the id table and here.
        super(bindingComponent, root, 0, (EditText) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // All bits set so the first bind treats everything as dirty until invalidateAll narrows
        // it.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work done; there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every call reports no change.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as accepted, though no variable is stored.
        return true;
    }
}
