/*
 * Maps the marker alert layout onto the base binding's four view fields and runs a one-bit dirty
 * cycle. mapBindings fills an array of five slots from the id table, with slot 0 being the root.
 * The private constructor casts each slot in the order the base expects. No variables or
 * observables exist, so the binding lifecycle only sets, tests and clears mDirtyFlags under the
 * instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Binds the map marker dialog; the layout has no variables, so binding only clears the dirty
 * flag.
 */
public class ViewAlertMarkerUserBindingImpl extends ViewAlertMarkerUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array read in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Trace: venueProfile is slot 1 and reaches the base as its fourth view argument; ivClose
        // is slot 4 and becomes the second.
        sViewsWithIds.put(R.id.venueProfile, 1);
        sViewsWithIds.put(R.id.tvVenueName, 2);
        sViewsWithIds.put(R.id.buyDrink, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAlertMarkerUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length and must cover every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAlertMarkerUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two ImageView slots go to different fields here. Swapping bindings[1] and bindings[4]
        // would still compile, yet the two handles would trade views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carries the layout tag; it is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the flag is set, so the rebind sees the pending bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. The run only resets the flag, so hasPendingBindings
        // then reports false.
        synchronized(this) {
            // Flags are cleared under the lock, so a change arriving during the run is not lost.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
