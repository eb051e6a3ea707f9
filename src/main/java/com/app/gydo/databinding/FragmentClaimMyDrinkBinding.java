/*
 * Declares the typed handles for the claim-my-drink fragment layout: a code field, claim and
 * cancel buttons, and the included back toolbar as a nested binding. The subclass passes these
 * into the protected constructor, which stores them in final fields. The static inflate overloads
 * create the views from that layout, and the bind overloads wrap a root that is already inflated.
 * Each public overload fills in DataBindingUtil's default component and calls its deprecated
 * counterpart, which makes the single library call and casts the result.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_claim_my_drink; concrete wiring lives in
 * FragmentClaimMyDrinkBindingImpl.
 */
public abstract class FragmentClaimMyDrinkBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnClaimDrink;
    public final EditText etCode;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentClaimMyDrinkBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnClaimDrink, EditText etCode, LayoutToolbarBackBinding layoutToolbar) {
        // The superclass keeps the root and reserves one observer slot per local field before the
        // handles are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClaimDrink = btnClaimDrink;
        this.etCode = etCode;
        this.layoutToolbar = layoutToolbar;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentClaimMyDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClaimMyDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_claim_my_drink.
        return (FragmentClaimMyDrinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_my_drink, root, attachToRoot, component);
    }

    public static FragmentClaimMyDrinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClaimMyDrinkBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentClaimMyDrinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_my_drink, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_claim_my_drink layout, or the bind cast fails.
     */
    public static FragmentClaimMyDrinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClaimMyDrinkBinding bind(View view, Object component) {
        // The layout id picks which generated binding the library builds for this view.
        return (FragmentClaimMyDrinkBinding) bind(component, view, R.layout.fragment_claim_my_drink);
    }
}
