/*
 * Binds the fragment_faq layout. mapBindings fills a six-slot array in one walk: the root, the
 * included toolbar and four views found by id. The private constructor then casts the slots into
 * the base class fields. With no variables or expressions in the layout, mDirtyFlags only marks
 * pending work. invalidateAll and toolbar changes set bits under the instance lock, and
 * executeBindings clears them and runs the toolbar's bindings.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Wires fragment_faq views and forwards lifecycle, invalidation and pending checks to the
 * included toolbar binding.
 */
public class FragmentFaqBindingImpl extends FragmentFaqBinding {
    /**
     * Sized 6 to match the bindings array: root, layoutToolbar, edtSearch, tvCancel, rvAnsQus,
     * contectBtn.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending. Bit 0 is set by a toolbar change and bit 1 by invalidateAll,
     * always under the instance lock.
     */
    private long mDirtyFlags;
    /**
     * The root LinearLayout from slot 0.
     */
    private final LinearLayout mboundView0;

    static {
        // The include sits directly under the root (slot 0) and lands at bindings slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_back"}, new int[]{1}, new int[]{R.layout.layout_toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.edtSearch, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.rvAnsQus, 4);
        sViewsWithIds.put(R.id.contectBtn, 5);
    }

    public FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds: 5 is contectBtn, 2 is edtSearch, 4 is rvAnsQus and 3
        // is tvCancel.
        super(bindingComponent, root, 1, (Button) bindings[5], (EditText) bindings[2], (LayoutToolbarBackBinding) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        // All bits set, so the binding reports pending work until the constructor's final
        // invalidateAll sets the flags to 2.
        this.mDirtyFlags = -1;
        // Makes this binding the toolbar's container, so the toolbar's rebind requests pass
        // through this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag mapBindings used to find slot 0 is cleared once it has been read.
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; the lower bits track changes in the includes.
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, and its rebind request comes back here through the
        // container link.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, so two monitors are never held at once.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. Other ids return false and leave the flags alone.
                return onChangeLayoutToolbar((LayoutToolbarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 (BR._all) dirties this binding.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bit 1 when a full pass is already queued.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first. The toolbar's pending bindings are the only work this layout has.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is reported as accepted and ignored.
        return true;
    }
}
