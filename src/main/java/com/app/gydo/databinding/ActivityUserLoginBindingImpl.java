/*
 * Binds the login screen. A static table sends each view ID to a slot of an array that mapBindings
 * fills from the inflated tree, and the private constructor casts those slots into the superclass
 * fields. Slot 0 is the RelativeLayout root and slot 1 is the included layout_toolbar_back
 * binding. That toolbar binding is nested, so invalidation, pending-work checks, the lifecycle
 * owner and execution all pass down to it. A long of dirty flags, read and written under the
 * instance lock, records what needs rebinding; executeBindings clears it and then runs the
 * toolbar's bindings.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

public class ActivityUserLoginBindingImpl extends ActivityUserLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: 0 for the root, 1 for the include, and 2 through 18 for the IDs below.
        // The size must match the count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 0 includes layout_toolbar_back, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_back"}, new int[]{1}, new int[]{R.layout.layout_toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put gives that view's array slot. For example, edt_pass maps to 5, so bindings[5]
        // becomes the first EditText argument of the super call.
        sViewsWithIds.put(R.id.ly_main, 2);
        sViewsWithIds.put(R.id.userImageProfile, 3);
        sViewsWithIds.put(R.id.edt_user_name, 4);
        sViewsWithIds.put(R.id.edt_pass, 5);
        sViewsWithIds.put(R.id.picker, 6);
        sViewsWithIds.put(R.id.mob, 7);
        sViewsWithIds.put(R.id.sub, 8);
        sViewsWithIds.put(R.id.txt_prv, 9);
        sViewsWithIds.put(R.id.txt_terms, 10);
        sViewsWithIds.put(R.id.txt_signup, 11);
        sViewsWithIds.put(R.id.ly_otp, 12);
        sViewsWithIds.put(R.id.img_bg, 13);
        sViewsWithIds.put(R.id.txtOne, 14);
        sViewsWithIds.put(R.id.txtTwo, 15);
        sViewsWithIds.put(R.id.pinView2, 16);
        sViewsWithIds.put(R.id.resend_btn, 17);
        sViewsWithIds.put(R.id.submit_btn, 18);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is local field 0,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.EditText) bindings[7]
                , (com.hbb20.CountryCodePicker) bindings[6]
                , (com.app.gydoapp.pinview.PinView) bindings[16]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        );
        // Registers the toolbar binding so its changes come back through onFieldChange.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is left for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, even when this binding's own flags are
        // clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // true; any other ID returns false and schedules nothing.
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
        // Returns true for every ID and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change reported during that run sets
            // a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
}
