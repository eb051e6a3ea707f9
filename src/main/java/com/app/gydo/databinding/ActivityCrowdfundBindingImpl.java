/*
 * Concrete binding for activity_crowdfund. mapBindings walks the root view once and places each
 * view into a 14-slot array, using the slot numbers set up in the static block, and the private
 * constructor casts those slots into the superclass fields. The layout has no binding variables,
 * so the only state is the mDirtyFlags bitmask: bit 0x1 marks a change in the included toolbar
 * binding and bit 0x2 a full refresh. invalidateAll and onChangeLayoutToolbar set bits,
 * executeBindings clears them, and each step is passed on to the toolbar binding.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.BR;

public class ActivityCrowdfundBindingImpl extends ActivityCrowdfundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 14: the root at 0, the included toolbar binding at 1, and the twelve views
        // with ids at 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 0, and its binding is stored at slot 1 under
        // the layout_toolbar_back tag.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_back"},
            new int[] {1},
            new int[] {com.app.gydo.R.layout.layout_toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.gydo.R.id.nestedScrollView, 2);
        sViewsWithIds.put(com.app.gydo.R.id.flDrinkIsOnMe, 3);
        sViewsWithIds.put(com.app.gydo.R.id.ivDrinkIsOnMe, 4);
        sViewsWithIds.put(com.app.gydo.R.id.flRoundIsOnMe, 5);
        sViewsWithIds.put(com.app.gydo.R.id.ivRoundIsOnMe, 6);
        sViewsWithIds.put(com.app.gydo.R.id.flPartyIsOnMe, 7);
        sViewsWithIds.put(com.app.gydo.R.id.ivPartyIsOnMe, 8);
        sViewsWithIds.put(com.app.gydo.R.id.relCustomAmount, 9);
        sViewsWithIds.put(com.app.gydo.R.id.ivCustomAmount, 10);
        sViewsWithIds.put(com.app.gydo.R.id.etCustomAmount, 11);
        sViewsWithIds.put(com.app.gydo.R.id.tvTotalAmountDue, 12);
        sViewsWithIds.put(com.app.gydo.R.id.btnConfirm, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCrowdfundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCrowdfundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0, which
        // onFieldChange routes to onChangeLayoutToolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well so its views are rebound too, not just this binding's
        // flags.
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
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.app.gydo.databinding.LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.app.gydo.databinding.LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives while
            // bindings run sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
