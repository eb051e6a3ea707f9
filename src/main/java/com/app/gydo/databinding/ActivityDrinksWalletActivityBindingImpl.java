/*
 * Concrete binding for activity_drinks_wallet_activity. mapBindings walks the root view once and
 * fills a 15-slot array: the root LinearLayout at 0, the included toolbar binding at 1, and the
 * thirteen views with ids at 2 to 14. The private constructor casts those slots into the
 * superclass fields. With no binding variables, the only state is the mDirtyFlags bitmask, with
 * bit 0x1 for a change in the toolbar binding and bit 0x2 for a full refresh. invalidateAll and
 * onChangeLayoutToolbar set bits, executeBindings clears them, and invalidation, the lifecycle
 * owner and rebinding are each passed on to the toolbar binding.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.BR;

public class ActivityDrinksWalletActivityBindingImpl extends ActivityDrinksWalletActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at slot 0; its binding goes to slot 1 under the
        // layout_toolbar_back tag.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_back"},
            new int[] {1},
            new int[] {com.app.gydo.R.layout.layout_toolbar_back});
        // Maps view ids to slots, for example progress_bar to 7, which the constructor casts to
        // ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.gydo.R.id.lin_layout, 2);
        sViewsWithIds.put(com.app.gydo.R.id.nestedScrollView, 3);
        sViewsWithIds.put(com.app.gydo.R.id.lin_layout1, 4);
        sViewsWithIds.put(com.app.gydo.R.id.lyProfile, 5);
        sViewsWithIds.put(com.app.gydo.R.id.user_profile, 6);
        sViewsWithIds.put(com.app.gydo.R.id.progress_bar, 7);
        sViewsWithIds.put(com.app.gydo.R.id.fund_frame, 8);
        sViewsWithIds.put(com.app.gydo.R.id.llPager, 9);
        sViewsWithIds.put(com.app.gydo.R.id.viewpager, 10);
        sViewsWithIds.put(com.app.gydo.R.id.tabLayout, 11);
        sViewsWithIds.put(com.app.gydo.R.id.btnCheckMyBalance, 12);
        sViewsWithIds.put(com.app.gydo.R.id.btnCreateCard, 13);
        sViewsWithIds.put(com.app.gydo.R.id.txtCard, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDrinksWalletActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDrinksWalletActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0, the case that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the toolbar binding also counts, even when this binding's own flags are
        // zero.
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
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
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
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; other field ids
        // return false and request no rebind.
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
            // Flags are reset under the lock before the toolbar runs, so a change arriving
            // mid-pass sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
