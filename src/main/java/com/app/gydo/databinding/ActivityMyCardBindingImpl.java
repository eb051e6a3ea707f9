/*
 * Binds activity_my_card. The id table assigns fourteen views to slots 1 to 14, and the private
 * constructor casts each slot into the matching base class field. Construction clears the root's
 * tag, marks the root with this binding and calls invalidateAll, which sets the dirty mask and
 * requests a rebind. executeBindings then clears the mask with no expressions to evaluate, and
 * each access to mDirtyFlags holds the instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Wiring for activity_my_card; with no includes or observed fields, binding only clears the
 * dirty flags.
 */
public class ActivityMyCardBindingImpl extends ActivityMyCardBinding {
    /**
     * Index 0 is the root; ids map to slots 1 to 14, so the array needs 15 entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The LinearLayout root from slot 0, used here just to clear its tag during construction.
     */
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array, not view ids; changing one means
        // changing the matching cast in the private constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llMyCard, 2);
        sViewsWithIds.put(R.id.tvCardNmber, 3);
        sViewsWithIds.put(R.id.tvValidFrom, 4);
        sViewsWithIds.put(R.id.tvValidTo, 5);
        sViewsWithIds.put(R.id.tvCardHolderName, 6);
        sViewsWithIds.put(R.id.tvCVV, 7);
        sViewsWithIds.put(R.id.tvCVV1, 8);
        sViewsWithIds.put(R.id.switchCVV, 9);
        sViewsWithIds.put(R.id.tvSwitchCVV, 10);
        sViewsWithIds.put(R.id.tvBalance, 11);
        sViewsWithIds.put(R.id.tvPurchaseAMount, 12);
        sViewsWithIds.put(R.id.addToGooglePayButton, 13);
        sViewsWithIds.put(R.id.rvPaymentActivity, 14);
    }

    public ActivityMyCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot (14); a new id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so slots arrive out of order:
        // addToGooglePayButton gets bindings[13], rvPaymentActivity bindings[14], switchCVV
        // bindings[9] and tvValidTo bindings[5]. Each cast must match the type of the view with
        // that id.
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (ImageView) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[14], (SwitchCompat) bindings[9], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5]);
        // All bits set so the first bind treats everything as dirty until invalidateAll narrows
        // it.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // The local field count is 0, so nothing is observed and every call reports no change.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as accepted, though no variable is stored.
        return true;
    }
}
