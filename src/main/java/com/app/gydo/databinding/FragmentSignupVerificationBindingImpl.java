/*
 * Fills a six-slot array with the root and five views found by id, then passes typed casts of
 * those slots to the abstract parent. With no includes and no variables, the only state is
 * mDirtyFlags, guarded by synchronizing on the instance. invalidateAll sets it to 1 and schedules
 * a pass, and executeBindings sets it back to 0 without touching any view.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.hbb20.CountryCodePicker;

/**
 * Wires fragment_signup_verification views found by id; the layout has no variables, so binding
 * work only clears the dirty flag.
 */
public class FragmentSignupVerificationBindingImpl extends FragmentSignupVerificationBinding {
    /**
     * Null as the layout includes no other layouts, so mapBindings relies only on the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only 1 and 0 are set after construction: 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.user_edit, 1);
        sViewsWithIds.put(R.id.picker, 2);
        sViewsWithIds.put(R.id.mob, 3);
        sViewsWithIds.put(R.id.edt_referral, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }

    public FragmentSignupVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSignupVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[3], (CountryCodePicker) bindings[2], (Button) bindings[5], (EditText) bindings[1]);
        // -1 marks the binding dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag tags it with this binding for later
        // lookup.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing included, pending state is this flag alone.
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
