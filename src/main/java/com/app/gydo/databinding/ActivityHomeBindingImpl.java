/*
 * Binds activity_home, which includes two child layouts. sIncludes tells mapBindings to bind
 * layout_footer and layout_menu into slots 2 and 3, and the constructor registers both as
 * contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the call on to both includes, so the three bindings refresh together. The includes are
 * also local fields 0 and 1, and a change reported by either sets its own bit in mDirtyFlags,
 * which is read and written under the instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.app.gydo.R;

/**
 * Wires activity_home views and forwards lifecycle, invalidation and pending checks to the
 * included footer and menu bindings.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Sized 4 to match the bindings array: root drawer, content column, footer include, menu
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Null, so no slot is filled by looking a view up by id; the root, the content column and the
     * two includes account for all four slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView1;

    static {
        // The footer sits in the content column (slot 1) and lands at slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_footer"}, new int[]{2}, new int[]{R.layout.layout_footer});
        // The menu sits directly under the drawer root (slot 0) and lands at slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_menu"}, new int[]{3}, new int[]{R.layout.layout_menu});
        sViewsWithIds = null;
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array length and must cover every index used in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (DrawerLayout) bindings[0], (LayoutFooterBinding) bindings[2], (LayoutMenuBinding) bindings[3]);
        // All bits set so the first bind treats everything as dirty until invalidateAll narrows
        // it.
        this.mDirtyFlags = -1;
        // Registering each include as contained ties its rebinds to this binding, so they are run
        // from this binding's executeBindings instead of being scheduled separately.
        setContainedBinding(this.layoutFooter);
        setContainedBinding(this.layoutMenu);
        // The drawer and the content column carried tags used to find them while mapping; both are
        // cleared before setRootTag marks the root with this binding.
        this.drawer.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind; the lower bits are kept for changes in the includes.
            this.mDirtyFlags = 4;
        }
        // The includes are invalidated too, otherwise they would not refresh along with this one.
        this.layoutFooter.invalidateAll();
        this.layoutMenu.invalidateAll();
        // Requested after both includes are invalidated, so the pass it schedules finds all three
        // bindings dirty.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an include counts as pending here.
        if (this.layoutFooter.hasPendingBindings()) {
            return true;
        }
        if (this.layoutMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding; an include left out would have no
        // owner of its own for lifecycle-aware updates.
        this.layoutFooter.setLifecycleOwner(lifecycleOwner);
        this.layoutMenu.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids follow the bindings slots of the includes, matching the count
                // of 2 given to super.
                return onChangeLayoutFooter((LayoutFooterBinding) object, fieldId);
            case 1:
                return onChangeLayoutMenu((LayoutMenuBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Worked example: after invalidateAll the mask is 4. A whole-object change in the footer
     * (fieldId 0) ORs in 1, giving 5, and returning true tells the caller a rebind is needed.
     */
    private boolean onChangeLayoutFooter(LayoutFooterBinding LayoutFooter, int fieldId) {
        // Only fieldId 0 (BR._all) dirties this binding; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme with bit 2: from a cleared mask of 0 a menu change leaves 2, and a footer change
     * as well would leave 3.
     */
    private boolean onChangeLayoutMenu(LayoutMenuBinding LayoutMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding, so changes arriving during the run
            // set new bits and are not lost.
            this.mDirtyFlags = 0;
        }
        // Each include runs its pending bindings directly within this pass, footer first and then
        // menu.
        executeBindingsOn(this.layoutFooter);
        executeBindingsOn(this.layoutMenu);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as accepted, though no variable is stored.
        return true;
    }
}
