/*
 * Binds the favourite-drink form layout: ten slots, the root plus nine views found by id, with no
 * variables and no includes. The public constructor maps the tree and the private one casts slots
 * into FragmentImproveGydoBinding's fields. mDirtyFlags, guarded by this object's lock, is the
 * only state. invalidateAll sets it to 1 and schedules a pass, and executeBindings only sets it
 * back to 0, since there is nothing to push into the views.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires fragment_improve_gydo views found by id; the layout has no variables, so binding work only
 * clears the dirty flag.
 */
public class FragmentImproveGydoBindingImpl extends FragmentImproveGydoBinding {
    /**
     * null because the layout has no include tags; mapBindings then places only the views listed
     * in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 1 after invalidateAll, 0 after a pass; only touched inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * The root view from slot 0, kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.backIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llUpload, 3);
        sViewsWithIds.put(R.id.imgProfile, 4);
        sViewsWithIds.put(R.id.pickImage, 5);
        sViewsWithIds.put(R.id.etFavDrink1, 6);
        sViewsWithIds.put(R.id.etFavDrink2, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }

    public FragmentImproveGydoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentImproveGydoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the super constructor's parameter order:
        // btnCancel is slot 8 yet the second view argument.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[8], (Button) bindings[9], (EditText) bindings[6], (EditText) bindings[7], (CircleImageView) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[5], (TextView) bindings[2]);
        // All bits set, so the binding is pending until invalidateAll stores 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view, so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is already 1 when the pass is requested, so the pass is not skipped.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included binding exists, so the flag alone decides the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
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
