/*
 * Implements the buy-drink binding with no includes and no layout variables. The static id table
 * tells mapBindings which array slot each view with an id fills: slots 1 to 23, with slot 0 the
 * root RelativeLayout. The private constructor casts those 24 slots into the parent's fields.
 * Binding state is a single dirty flag that invalidateAll sets and executeBindings clears, with no
 * view updates in between, and both reads and writes happen under the instance lock.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

import nl.dionsegijn.konfetti.KonfettiView;

public class ActivityBuyDrinkForFriendBindingImpl extends ActivityBuyDrinkForFriendBinding {
    /**
     * Null means this layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layoutBottom, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.cardMessageView, 3);
        sViewsWithIds.put(R.id.etMessage, 4);
        sViewsWithIds.put(R.id.ivEmoji, 5);
        sViewsWithIds.put(R.id.tvEmoji1, 6);
        sViewsWithIds.put(R.id.tvEmoji2, 7);
        sViewsWithIds.put(R.id.tvEmoji3, 8);
        sViewsWithIds.put(R.id.tvEmoji4, 9);
        sViewsWithIds.put(R.id.tvEmoji5, 10);
        sViewsWithIds.put(R.id.tvEmoji6, 11);
        sViewsWithIds.put(R.id.lyCamera, 12);
        sViewsWithIds.put(R.id.ivGallery, 13);
        sViewsWithIds.put(R.id.tvCharacterount, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.tvTotalAmountDue, 16);
        sViewsWithIds.put(R.id.tvTax, 17);
        sViewsWithIds.put(R.id.btnGooglePay, 18);
        sViewsWithIds.put(R.id.btnZapper, 19);
        sViewsWithIds.put(R.id.btnSnapScan, 20);
        sViewsWithIds.put(R.id.ivUser, 21);
        sViewsWithIds.put(R.id.cancelDrink, 22);
        sViewsWithIds.put(R.id.viewKonfetti, 23);
    }

    public ActivityBuyDrinkForFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 24 covers slots 0 to 23: the root plus the 23 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityBuyDrinkForFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, and the slots are cast in the parent's
        // alphabetical parameter order, so for example bindings[18] becomes btnGooglePay.
        super(bindingComponent, root, 0, (LinearLayout) bindings[18], (Button) bindings[20], (Button) bindings[19], (ImageView) bindings[22], (CardView) bindings[3], (EmojiconEditText) bindings[4], (ImageView) bindings[5], (ImageView) bindings[13], (RoundedImageView) bindings[21], (LinearLayout) bindings[1], (LinearLayout) bindings[12], (RecyclerView) bindings[15], (TextView) bindings[14], (EmojiTextView) bindings[6], (EmojiTextView) bindings[7], (EmojiTextView) bindings[8], (EmojiTextView) bindings[9], (EmojiTextView) bindings[10], (EmojiTextView) bindings[11], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[2], (KonfettiView) bindings[23]);
        // The value -1 marks every bit dirty until invalidateAll narrows it to 1 just below.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later rather than running it now.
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
            // Only clears the flag; there are no expressions to evaluate, so no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no local field is observed.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
