/*
 * Concrete binding for activity_crowdfind_share that finds its 29 id-bearing views in a single
 * pass and hands them to the base class. The static table gives each R.id a fixed slot in the
 * array that mapBindings fills, and the private constructor casts each slot into the matching
 * parameter. There are no includes, no observed fields and no variables. The dirty mask therefore
 * only records that an initial pass is due, and executeBindings does nothing beyond clearing it.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public class ActivityCrowdfindShareBindingImpl extends ActivityCrowdfindShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Slots run from 1 to 29; slot 0 is taken by the root view itself.
        sViewsWithIds = new SparseIntArray();
        // For example, relHeader is stored at slot 1 and later cast to RelativeLayout for the
        // relHeader field.
        sViewsWithIds.put(R.id.relHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.shareContainer, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.tvMessage1, 6);
        sViewsWithIds.put(R.id.btnCopy, 7);
        sViewsWithIds.put(R.id.ivMessage, 8);
        sViewsWithIds.put(R.id.ivEmail, 9);
        sViewsWithIds.put(R.id.ivFacebook, 10);
        sViewsWithIds.put(R.id.ivTwitter, 11);
        sViewsWithIds.put(R.id.ivFBMessenger, 12);
        sViewsWithIds.put(R.id.tvDownload, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.amount2, 15);
        sViewsWithIds.put(R.id.relExcellentAlert, 16);
        sViewsWithIds.put(R.id.llMain, 17);
        sViewsWithIds.put(R.id.llContent, 18);
        sViewsWithIds.put(R.id.btnOk, 19);
        sViewsWithIds.put(R.id.ivUserpic, 20);
        sViewsWithIds.put(R.id.ivClose, 21);
        sViewsWithIds.put(R.id.relBuyFriendAlert, 22);
        sViewsWithIds.put(R.id.layoutBottom, 23);
        sViewsWithIds.put(R.id.ivUser, 24);
        sViewsWithIds.put(R.id.tvUsername, 25);
        sViewsWithIds.put(R.id.tvHope, 26);
        sViewsWithIds.put(R.id.btnGotIt, 27);
        sViewsWithIds.put(R.id.ivVenuePic, 28);
        // cancel_drink takes the last slot, 29, which the constructor casts to ImageView for
        // cancelDrink.
        sViewsWithIds.put(R.id.cancel_drink, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCrowdfindShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: the root plus 29 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCrowdfindShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; the slot order below follows the base
        // constructor's parameters, for example bindings[14] becomes amount and bindings[15]
        // becomes amount2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's plain tag on the root, which mapBindings used while walking the
        // tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup from that view can find it.
        setRootTag(root);
        // Called last, once every field is assigned, to mark the binding dirty and request the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; nothing else ever sets a bit here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, so no variable changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
