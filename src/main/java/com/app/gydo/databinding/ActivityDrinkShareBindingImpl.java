/*
 * Concrete binding for activity_drink_share. mapBindings walks the root view once and fills a
 * 17-slot array: the root FrameLayout goes at 0 and the sixteen views with ids at 1 to 16, by the
 * table in the static block. The private constructor then casts those slots into the superclass
 * fields. There are no variables, includes or observed fields, so the single dirty bit 0x1 only
 * records that a rebind was requested, and executeBindings has nothing to apply but clearing it.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDrinkShareBindingImpl extends ActivityDrinkShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each entry maps a view id to its slot, for example btnCopy to 11, which the constructor
        // casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.gydo.R.id.llMain, 1);
        sViewsWithIds.put(com.app.gydo.R.id.txtDrink, 2);
        sViewsWithIds.put(com.app.gydo.R.id.tvUsername, 3);
        sViewsWithIds.put(com.app.gydo.R.id.tvCopy, 4);
        sViewsWithIds.put(com.app.gydo.R.id.tvDownload, 5);
        sViewsWithIds.put(com.app.gydo.R.id.tvInstruction, 6);
        sViewsWithIds.put(com.app.gydo.R.id.ll_youtube, 7);
        sViewsWithIds.put(com.app.gydo.R.id.ll_how_enter_drink_code, 8);
        sViewsWithIds.put(com.app.gydo.R.id.ll_how_buy_drink, 9);
        sViewsWithIds.put(com.app.gydo.R.id.btnGotIt, 10);
        sViewsWithIds.put(com.app.gydo.R.id.btnCopy, 11);
        sViewsWithIds.put(com.app.gydo.R.id.ll_share, 12);
        sViewsWithIds.put(com.app.gydo.R.id.ivMessage, 13);
        sViewsWithIds.put(com.app.gydo.R.id.ivEmail, 14);
        sViewsWithIds.put(com.app.gydo.R.id.ivUser, 15);
        sViewsWithIds.put(com.app.gydo.R.id.ivClose, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDrinkShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDrinkShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because no field of this binding is observed; hence onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then records this
        // binding on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding step, since no view setters run here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
