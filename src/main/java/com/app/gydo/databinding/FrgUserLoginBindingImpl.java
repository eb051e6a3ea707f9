/*
 * Builds the concrete login-form binding by mapping the inflated frg_user_login tree into a slot
 * array and passing the slots to the abstract parent. Slot 0 holds the NestedScrollView root and
 * slots 1 to 8 hold the form views. The layout declares no variables and observes no fields, so
 * one dirty bit only records whether the initial, empty rebind is still pending, and
 * executeBindings clears that bit without touching any view.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

@SuppressWarnings("unchecked")
public class FrgUserLoginBindingImpl extends FrgUserLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids get slots 1 to 8 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.user_edit, 1);
        sViewsWithIds.put(R.id.ccp2, 2);
        sViewsWithIds.put(R.id.mob, 3);
        sViewsWithIds.put(R.id.edt_referral, 4);
        sViewsWithIds.put(R.id.sub, 5);
        sViewsWithIds.put(R.id.txt_prv, 6);
        sViewsWithIds.put(R.id.txt_terms, 7);
        sViewsWithIds.put(R.id.txt_login, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FrgUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 is the root plus the eight mapped views; there are no includes, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrgUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The inflater's marker tag is cleared from the root; setRootTag then tags the root with
        // this binding so that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x1 and requests the first
        // rebind.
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
        // There are no layout variables, so every id is accepted as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the only effect is clearing the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
