/*
 * Declares the handles of activity_my_card: the card container and its text fields, the CVV switch
 * and the text laid over it, balance and purchase amounts, a button container and the payment
 * list. Each convenience overload fetches the default component and delegates to its deprecated
 * twin. That twin inflates or binds with the activity_my_card layout id through ViewDataBinding
 * and casts the result. The concrete subclass fills all fourteen fields through the protected
 * constructor, whose parameters follow the sorted order of the field names rather than the order
 * of the bindings slots.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for activity_my_card: the card face, the CVV toggle, balance figures,
 * the Google Pay button and the payment list.
 */
public abstract class ActivityMyCardBinding extends ViewDataBinding {
    /**
     * A LinearLayout rather than a button widget, so any click handling is attached to the
     * container from slot 13.
     */
    public final LinearLayout addToGooglePayButton;
    public final ImageView ivBack;
    public final LinearLayout llMyCard;
    public final RecyclerView rvPaymentActivity;
    /**
     * The SwitchCompat from slot 9; this binding sets no listener on it, so reacting to its state
     * is left to the screen.
     */
    public final SwitchCompat switchCVV;
    public final TextView tvBalance;
    public final TextView tvCVV;
    /**
     * tvCVV and tvCVV1 are distinct views with separate ids, in slots 7 and 8.
     */
    public final TextView tvCVV1;
    public final TextView tvCardHolderName;
    public final TextView tvCardNmber;
    public final TextView tvPurchaseAMount;
    /**
     * Label laid over the CVV switch; its parent is a FrameLayout, whose layout params the
     * screen edits to move it.
     */
    public final TextView tvSwitchCVV;
    public final TextView tvValidFrom;
    public final TextView tvValidTo;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as nothing is
     * observed.
     */
    protected ActivityMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addToGooglePayButton, ImageView ivBack, LinearLayout llMyCard, RecyclerView rvPaymentActivity, SwitchCompat switchCVV, TextView tvBalance, TextView tvCVV, TextView tvCVV1, TextView tvCardHolderName, TextView tvCardNmber, TextView tvPurchaseAMount, TextView tvSwitchCVV, TextView tvValidFrom, TextView tvValidTo) {
        // The count is handed on unchanged; the base class uses it as the number of observable
        // slots this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToGooglePayButton = addToGooglePayButton;
        this.ivBack = ivBack;
        this.llMyCard = llMyCard;
        this.rvPaymentActivity = rvPaymentActivity;
        this.switchCVV = switchCVV;
        this.tvBalance = tvBalance;
        this.tvCVV = tvCVV;
        this.tvCVV1 = tvCVV1;
        this.tvCardHolderName = tvCardHolderName;
        this.tvCardNmber = tvCardNmber;
        this.tvPurchaseAMount = tvPurchaseAMount;
        this.tvSwitchCVV = tvSwitchCVV;
        this.tvValidFrom = tvValidFrom;
        this.tvValidTo = tvValidTo;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivityMyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, yet the binding, not the parent, is
        // returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_my_card; another layout id
        // would fail the cast.
        return (ActivityMyCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_card, root, attachToRoot, component);
    }

    public static ActivityMyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivityMyCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_card, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_my_card layout, or the bind cast fails.
     */
    public static ActivityMyCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCardBinding bind(View view, Object component) {
        // The inherited bind takes the component first, then the view and the layout id.
        return (ActivityMyCardBinding) bind(component, view, R.layout.activity_my_card);
    }
}
