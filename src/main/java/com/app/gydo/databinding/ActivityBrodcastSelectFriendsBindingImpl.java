/*
 * Binds the activity_brodcast_select_friends layout. A static id table tells mapBindings which
 * slot of the bindings array each found view goes into, and the private constructor casts those
 * slots into the typed fields of the base class. The public constructor maps the views and hands
 * the array on. The private one then clears the root's tag, marks the root with this binding and
 * calls invalidateAll, which sets the dirty mask and requests a rebind. executeBindings later just
 * clears the mask, and every access to mDirtyFlags happens under the instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Wiring for activity_brodcast_select_friends; with no includes or observed fields, binding
 * only clears the dirty flags.
 */
public class ActivityBrodcastSelectFriendsBindingImpl extends ActivityBrodcastSelectFriendsBinding {
    /**
     * Index 0 is the root; ids map to slots 1 to 7, so the array needs 8 entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the root is not listed because it takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.btnSand, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.ivCancel, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ActivityBrodcastSelectFriendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot (7); a new id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityBrodcastSelectFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: bindings[2] is the first view argument and
        // bindings[1] comes sixth, so each cast must match the type of the view with that id, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (EditText) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7], (Toolbar) bindings[1], (TextView) bindings[3]);
        // All bits set so the first bind treats everything as dirty until invalidateAll narrows
        // it.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag was used to locate it during mapping; clearing it frees the tag before
        // setRootTag stores this binding there for later bind calls.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work done; there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can mark this binding
        // dirty and every call returns false.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as accepted, though no variable is stored.
        return true;
    }
}
