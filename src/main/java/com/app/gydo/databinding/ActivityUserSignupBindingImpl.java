/*
 * Binds the signup screen. A static table sends each view ID to a slot of a ten-element array
 * filled by mapBindings, and the private constructor casts the slots into the superclass fields.
 * Slot 0 is the RelativeLayout root and slot 1 is the included layout_toolbar_back binding. That
 * binding is nested, so invalidation, pending checks, the lifecycle owner and execution reach it
 * too. The dirty-flag long is guarded by the instance lock and uses bit 0x2 for a full rebind and
 * bit 0x1 for a toolbar change; executeBindings clears it and then only runs the toolbar's
 * bindings.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class ActivityUserSignupBindingImpl extends ActivityUserSignupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the include at 1, and the eight IDs below at 2 through 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_back"}, new int[]{1}, new int[]{R.layout.layout_toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, frame_layout_pop_up maps to 2, so bindings[2] becomes the frameLayoutPopUp
        // argument in the super call.
        sViewsWithIds.put(R.id.frame_layout_pop_up, 2);
        sViewsWithIds.put(R.id.userImageProfile, 3);
        sViewsWithIds.put(R.id.signup_frame, 4);
        sViewsWithIds.put(R.id.llSuccess, 5);
        sViewsWithIds.put(R.id.userImageProfile1, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.congratulation, 8);
        sViewsWithIds.put(com.app.getyourdrinkon.R.id.next, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUserSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
                , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.Button) bindings[9]
                , (android.widget.FrameLayout) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        );
        // Lets field changes from the toolbar binding reach onFieldChange as local field 0.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar as well, so a full rebind refreshes both bindings.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind keeps this binding pending even when its own flags are zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutToolbar((com.app.gydo.databinding.LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(com.app.gydo.databinding.LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // Only field ID 0, meaning the whole toolbar binding changed, sets bit 0x1 and returns
        // true; other IDs are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar executes, so a change arriving mid-run
            // dirties the binding again instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
