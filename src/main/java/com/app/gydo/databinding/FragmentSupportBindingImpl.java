/*
 * Builds the concrete support-screen binding. It maps the inflated fragment_support tree into
 * slots, including the layout_toolbar_back include as a child binding, and passes the slots to the
 * abstract parent. The toolbar binding is observed as local field 0. When it reports a change of
 * all its fields, bit 0x1 is set in mDirtyFlags, while bit 0x2 marks a full invalidation.
 * Invalidation, the pending-binding check, the lifecycle owner and execution are all passed on to
 * the toolbar binding, so parent and child rebind together.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.gydo.R;

@SuppressWarnings("unchecked")
public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to 10, the total number of slots. The include is attached to
        // the view at index 0, the root, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_back"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // The eight id-bearing views take slots 2 to 9, after the root in slot 0 and the toolbar
        // in slot 1.
        sViewsWithIds.put(R.id.tv_headerTitle, 2);
        sViewsWithIds.put(R.id.browserFAQBtn, 3);
        sViewsWithIds.put(R.id.et_requiredSubject, 4);
        sViewsWithIds.put(R.id.tvTopic, 5);
        sViewsWithIds.put(R.id.supportValueSpinner, 6);
        sViewsWithIds.put(R.id.supportValue, 7);
        sViewsWithIds.put(R.id.typeQuestion, 8);
        sViewsWithIds.put(R.id.sendBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes room to observe the toolbar binding as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the toolbar binding, so that a rebind the
        // toolbar requests is scheduled through this binding.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, which keeps bit 0x1 free for toolbar changes.
                // After the constructor runs, the flags are 0x2, and a later toolbar change raises
                // them to 0x3.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so that a full refresh also rebuilds the included
        // views.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the toolbar's LiveData observation tied to the same lifecycle
        // as the parent.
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
        // Only field id 0, a change of all fields, marks the toolbar dirty. Any other id returns
        // false, so it does not cause a rebind.
        switch (fieldId) {
            // field id 0 stands for a change of all fields
            case 0: {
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
            // The flags are cleared first, so a change that arrives while the toolbar is executing
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings now, in the same pass as the
        // parent.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
    flag mapping end*/
}
