/*
 * Connects the friends screen layout to code: a root LinearLayout holding two included toolbar
 * bindings plus a search field, live switch, map views and a RecyclerView. The constructor maps
 * all thirteen view slots in one pass, hands them to the parent class, registers both toolbars as
 * contained bindings and marks everything dirty. Pending work is kept as bits in mDirtyFlags, read
 * and written under a lock on this, and executeBindings clears them and runs both toolbars'
 * bindings.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.BR;

public class MyFriendsFragmentBindingImpl extends MyFriendsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root (slot 0) includes the back and invite toolbar layouts, which are bound as their
        // own binding objects in slots 1 and 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_back", "layout_toolbar_invite"},
            new int[] {1, 2},
            new int[] {com.app.gydo.R.layout.layout_toolbar_back,
                com.app.gydo.R.layout.layout_toolbar_invite});
        // Maps each view id to its slot in the bindings array, so mapBindings puts, say, R.id.map
        // at index 9, where the constructor casts it to MapView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.gydo.R.id.etSearch, 3);
        sViewsWithIds.put(com.app.gydo.R.id.tvCancel, 4);
        sViewsWithIds.put(com.app.gydo.R.id.llMapContainer, 5);
        sViewsWithIds.put(com.app.gydo.R.id.switchLive, 6);
        sViewsWithIds.put(com.app.gydo.R.id.llShowMap, 7);
        sViewsWithIds.put(com.app.gydo.R.id.frameMapContainer, 8);
        sViewsWithIds.put(com.app.gydo.R.id.map, 9);
        sViewsWithIds.put(com.app.gydo.R.id.transparent_image, 10);
        sViewsWithIds.put(com.app.gydo.R.id.llHideMap, 11);
        sViewsWithIds.put(com.app.gydo.R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyFriendsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-element array from sIncludes and
        // sViewsWithIds; the private constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyFriendsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching the two toolbar ids (0 and 1)
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (com.app.gydo.databinding.LayoutToolbarInviteBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.suke.widget.SwitchButton) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Marks the toolbars as owned by this binding, so their rebinds are scheduled through it.
        setContainedBinding(this.layoutToolbar);
        setContainedBinding(this.layoutToolbarInvite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the 0x4 bit alone stands for a full rebind and
                // replaces any per-toolbar bits, including the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        layoutToolbarInvite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbarInvite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both toolbars so all three bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutToolbarInvite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the invite toolbar and 1 the back toolbar, the reverse of their slot order; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbarInvite((com.app.gydo.databinding.LayoutToolbarInviteBinding) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.app.gydo.databinding.LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbarInvite(com.app.gydo.databinding.LayoutToolbarInviteBinding LayoutToolbarInvite, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field
            // id returns false and marks nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.app.gydo.databinding.LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Same rule for the back toolbar, using bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work runs, so a change that arrives during the pass sets fresh
            // bits and triggers another rebind.
            mDirtyFlags = 0;
        }
        // Each toolbar runs its own pending bindings, the back toolbar before the invite toolbar.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutToolbarInvite);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set; no value is stored and nothing is
        // marked dirty.
        boolean variableSet = true;
        return variableSet;
    }
}
