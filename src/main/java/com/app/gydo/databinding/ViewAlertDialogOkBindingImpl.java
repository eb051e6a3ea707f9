/*
 * Maps the single-button alert layout's views into typed fields. mapBindings fills an 8-slot array
 * once, with slot 0 the root and slots 1 to 7 cast in the private constructor. There is no include
 * and nothing is observed, so mDirtyFlags is the only state. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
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
 * Binds the one-button alert; the layout has no variables, so binding only clears the dirty
 * flag.
 */
public class ViewAlertDialogOkBindingImpl extends ViewAlertDialogOkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so no include table is built.
        sIncludes = null;
        // Slot numbers index the bindings array read in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Compared with the two-button alert there are only seven ids, with btnSubmit at slot 5,
        // so the array length drops to 8.
        sViewsWithIds.put(R.id.frame_layout_pop_up, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.ivUserpic, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }
    /**
     * Root LinearLayout, used only to clear its tag after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAlertDialogOkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length and must cover every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewAlertDialogOkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing here is observed, and there is no include.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // No included binding exists, so nothing is linked as contained.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carries the layout tag; it is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup finds this instance.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind, whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no include, pending work is exactly a nonzero flag.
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
        // The pass touches no view; clearing the flag is all it does.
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
