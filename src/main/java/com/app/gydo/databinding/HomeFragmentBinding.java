/*
 * Declares the typed view fields of the home_fragment layout and the static factories that create
 * them. All inflate and bind overloads end in the deprecated ones that take a component, which
 * pass R.layout.home_fragment to ViewDataBinding's helpers and cast the result. The concrete class
 * fills the fields through the protected constructor. That includes the toolbar binding of the
 * included layout, so callers reach the toolbar's views as layoutToolbar's own fields rather than
 * through this class.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for home_fragment (home toolbar, random feed ticker and the main
 * actions); concrete wiring lives in HomeFragmentBindingImpl.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * All view fields are final and set once in the constructor from slots of the bindings array.
     */
    public final ImageView ivGiftDrink;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarHomeBinding layoutToolbar;
    public final LinearLayout llCrowdfund;
    public final LinearLayout llFriends;
    public final LinearLayout llStories;
    public final TextView tvRandomFeed;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGiftDrink, LayoutToolbarHomeBinding layoutToolbar, LinearLayout llCrowdfund, LinearLayout llFriends, LinearLayout llStories, TextView tvRandomFeed) {
        // The parent uses the count to size its table of observed objects before any field is
        // assigned here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGiftDrink = ivGiftDrink;
        this.layoutToolbar = layoutToolbar;
        this.llCrowdfund = llCrowdfund;
        this.llFriends = llFriends;
        this.llStories = llStories;
        this.tvRandomFeed = tvRandomFeed;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is home_fragment.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // Equivalent to a detached inflate with the default component; the caller attaches the
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a home_fragment layout, or the bind cast fails.
     */
    public static HomeFragmentBinding bind(View view) {
        // Binding an existing tree lets a caller that inflated home_fragment by other means still
        // get the typed fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(View view, Object component) {
        return (HomeFragmentBinding) bind(component, view, R.layout.home_fragment);
    }
}
