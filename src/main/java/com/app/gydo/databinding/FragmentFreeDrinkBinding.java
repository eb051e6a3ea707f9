/*
 * Declares typed handles for the free-drink layout's views, plus static factories that inflate
 * that layout or bind it to an existing view. The class holds no logic of its own. The constructor
 * only stores the views the concrete Impl pulls out of its bindings array. The factories go
 * through ViewDataBinding, which builds the binding class registered for
 * R.layout.fragment_free_drink and returns it under this type. The overloads without a component
 * fill in DataBindingUtil's default component, so callers rarely pass one.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_free_drink (referral code and share actions); concrete wiring
 * lives in FragmentFreeDrinkBindingImpl.
 */
public abstract class FragmentFreeDrinkBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor; nothing here checks for null.
     */
    public final FrameLayout flReferrals;
    public final ImageView ivEmail;
    public final ImageView ivFacebook;
    public final ImageView ivMessage;
    public final ImageView ivTwitter;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final LinearLayout llMyReferrals;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentFreeDrinkBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flReferrals, ImageView ivEmail, ImageView ivFacebook, ImageView ivMessage, ImageView ivTwitter, LayoutToolbarBackBinding layoutToolbar, LinearLayout llMyReferrals) {
        // ViewDataBinding sizes its per-field listener storage from _localFieldCount, so the count
        // must match the fields the Impl observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.flReferrals = flReferrals;
        this.ivEmail = ivEmail;
        this.ivFacebook = ivFacebook;
        this.ivMessage = ivMessage;
        this.ivTwitter = ivTwitter;
        this.layoutToolbar = layoutToolbar;
        this.llMyReferrals = llMyReferrals;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentFreeDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeDrinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_free_drink.
        return (FragmentFreeDrinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_drink, root, attachToRoot, component);
    }

    public static FragmentFreeDrinkBinding inflate(LayoutInflater inflater) {
        // Same as the detached overload below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeDrinkBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentFreeDrinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_drink, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_free_drink layout, or the bind cast fails.
     */
    public static FragmentFreeDrinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeDrinkBinding bind(View view, Object component) {
        // Builds the binding over the existing view tree without inflating anything, looking up
        // the class by layout id.
        return (FragmentFreeDrinkBinding) bind(component, view, R.layout.fragment_free_drink);
    }
}
