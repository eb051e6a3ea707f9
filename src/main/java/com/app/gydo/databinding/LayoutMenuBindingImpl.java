/*
 * Concrete binding for layout_menu that looks up each identified view once, at construction, and
 * hands the views to the parent's public fields. mapBindings walks the root and fills an 8-slot
 * array: slot 0 is the root view, and slots 1 to 7 are the views listed in sViewsWithIds.
 * setVariable stores nothing, and executeBindings only clears the dirty flags, so the rebind cycle
 * records that a pass is pending and then clears it without writing to any view.
 */
package com.app.gydo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class LayoutMenuBindingImpl extends LayoutMenuBinding {

    /**
     * Null because this layout nests no binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example, R.id.navView goes to
        // slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navInclude, 1);
        sViewsWithIds.put(R.id.navView, 2);
        sViewsWithIds.put(R.id.ll_logOut, 3);
        sViewsWithIds.put(R.id.navBullet, 4);
        sViewsWithIds.put(R.id.profile_logout, 5);
        sViewsWithIds.put(R.id.profile_user, 6);
        sViewsWithIds.put(R.id.drawerLogoIV, 7);
    }
    /**
     * Starts with every bit set; any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; slot 0, the root, becomes the
        // NavigationView field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root, which lets
        // DataBindingUtil.getBinding find it from the view.
        this.navigation.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flags.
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
            // Returns true for any id and keeps no reference to the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
