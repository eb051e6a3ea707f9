/*
 * Maps the inflated purchase_fragment tree into four slots, wires in the included toolbar binding
 * and tracks pending work in a bit mask. The public constructor runs mapBindings over the static
 * include and id tables. The private constructor then casts each slot into the parent's fields,
 * registers the toolbar as a contained binding and calls invalidateAll. invalidateAll and toolbar
 * change events set dirty bits, hasPendingBindings reads them and executeBindings clears them,
 * each under the instance lock.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PurchaseFragmentBindingImpl extends PurchaseFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 and 3 the views
        // that have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Declares the includes inside slot 0, the root: the layout_toolbar_back include goes into
        // slot 1 and is inflated from R.layout.layout_toolbar_back.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_back"},
            new int[] {1},
            new int[] {com.app.gydo.R.layout.layout_toolbar_back});
        // Maps view ids to slots, so mapBindings stores recyclerView at index 2 and tvNoData at
        // index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.gydo.R.id.recyclerView, 2);
        sViewsWithIds.put(com.app.gydo.R.id.tvNoData, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PurchaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PurchaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and local field 0 is the toolbar, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag tags the root with this binding.
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so the toolbar gets bound even
        // though this layout has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 toolbar bit is dropped; the toolbar is
                // invalidated directly just below.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so callers see the state of
        // the whole tree.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded here so that the included binding uses the same owner as this one.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.app.gydo.databinding.LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.app.gydo.databinding.LayoutToolbarBackBinding ViewLayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the toolbar's fields sets bit 0x1; any other fieldId returns
            // false and leaves the mask untouched.
            case com.app.gydo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar's bindings run, so changes that arrive
            // during execution set fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
