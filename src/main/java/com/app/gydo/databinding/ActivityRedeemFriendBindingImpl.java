/*
 * Binds the redeem-a-friend screen's view tree to fields by slot number, with no data variables
 * and no observed fields, so its bind cycle only tracks whether a rebind is pending. The static
 * table maps each view id to a slot in the array that mapBindings fills from the inflated tree,
 * and the private constructor hands those slots to the superclass in that constructor's parameter
 * order. A dirty-flag word, guarded by the instance lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public class ActivityRedeemFriendBindingImpl extends ActivityRedeemFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root scroll view, so these ids take slots 1 to 28, which is why
        // 29 is passed to mapBindings. A new id needs the next free slot, a larger count and a
        // matching argument in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.llCreateCardView, 2);
        sViewsWithIds.put(R.id.tvPrice, 3);
        sViewsWithIds.put(R.id.lyName1, 4);
        sViewsWithIds.put(R.id.ivUserImage, 5);
        sViewsWithIds.put(R.id.tvFriendName2, 6);
        sViewsWithIds.put(R.id.tvAmount2, 7);
        sViewsWithIds.put(R.id.lyDrink, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.txtRedeem, 10);
        sViewsWithIds.put(R.id.lyCreateAccount, 11);
        sViewsWithIds.put(R.id.txtSignUp, 12);
        sViewsWithIds.put(R.id.btnClaimMyDrink, 13);
        sViewsWithIds.put(R.id.lyMyWallet, 14);
        sViewsWithIds.put(R.id.btnMyWallet, 15);
        sViewsWithIds.put(R.id.llCardContainer, 16);
        sViewsWithIds.put(R.id.txtCreateAccount, 17);
        sViewsWithIds.put(R.id.user_edit, 18);
        sViewsWithIds.put(R.id.ccp2, 19);
        sViewsWithIds.put(R.id.mob, 20);
        sViewsWithIds.put(R.id.edt_referral, 21);
        sViewsWithIds.put(R.id.sub, 22);
        sViewsWithIds.put(R.id.txt_prv, 23);
        sViewsWithIds.put(R.id.txt_terms, 24);
        sViewsWithIds.put(R.id.lyGoogleButton, 25);
        sViewsWithIds.put(R.id.tvBuyWithGooglePay1, 26);
        sViewsWithIds.put(R.id.lyCardCreated, 27);
        sViewsWithIds.put(R.id.tvBuyWithGooglePay, 28);
    }
    /**
     * Root of the layout, taken from slot 0 so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRedeemFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 29 entries, indexed by the slot
        // numbers in the table, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Each cast takes its slot from the table: btnClaimMyDrink is slot 13, so bindings[13] is
        // cast to Button. Arguments follow the superclass constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // The root comes from slot 0, and its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags by this point;
        // invalidateAll narrows it to the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings and hasPendingBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the superclass; no binding work runs here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read, and the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a bind pass only resets the flags to 0, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
