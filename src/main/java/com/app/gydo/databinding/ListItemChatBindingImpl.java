/*
 * Concrete binding for the chat item. mapBindings walks the view hierarchy once, placing the root
 * and the twelve id-mapped views into an array. The private constructor then casts each slot into
 * the matching ListItemChatBinding field. The binding sets no variables and evaluates no
 * expressions, so its rebind cycle only sets and clears a dirty flag, which is always read and
 * written under the instance lock.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public class ListItemChatBindingImpl extends ListItemChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the
        // root, so the mapped slots run from 1 to 12. The constructor reads these same slot
        // numbers: for example, container_left goes to slot 7, which becomes the containerLeft
        // argument. A change here must be mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_right, 1);
        sViewsWithIds.put(R.id.round_imageview, 2);
        sViewsWithIds.put(R.id.ct_message, 3);
        sViewsWithIds.put(R.id.ct_photo, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.ct_date, 6);
        sViewsWithIds.put(R.id.container_left, 7);
        sViewsWithIds.put(R.id.round_imageview1, 8);
        sViewsWithIds.put(R.id.ct_message1, 9);
        sViewsWithIds.put(R.id.ct_photo1, 10);
        sViewsWithIds.put(R.id.ivVideoPlay1, 11);
        sViewsWithIds.put(R.id.ct_date1, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            );
        // Slot 0 is the root layout, held privately because no public field points to it; its tag
        // is cleared once mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks the binding dirty, replacing the all-ones starting value;
                // requestRebind then schedules executeBindings instead of running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due; once executeBindings has cleared the
            // flags this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every id and value is dropped while true is still
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field is observed and every change
        // notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
