/*
 * Declares typed handles for the referral list layout (an included toolbar, a list and a no-data
 * container), plus factories to inflate or bind it. The class carries no logic. The constructor
 * stores the views the Impl casts from its bindings array. The static methods build the Impl
 * through ViewDataBinding using R.layout.fragment_my_referral, and fill in DataBindingUtil's
 * default component when the caller passes none.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_my_referral; concrete wiring lives in
 * FragmentMyReferralBindingImpl.
 */
public abstract class FragmentMyReferralBinding extends ViewDataBinding {
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    /**
     * Each view field is final and set once in the constructor.
     */
    public final LinearLayout llNoData;
    public final RecyclerView rvData;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentMyReferralBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBackBinding layoutToolbar, LinearLayout llNoData, RecyclerView rvData) {
        // The base class sizes its listener slots from this count; the Impl passes 1 for the
        // toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.llNoData = llNoData;
        this.rvData = rvData;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentMyReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies layout params but the view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_my_referral.
        return (FragmentMyReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_referral, root, attachToRoot, component);
    }

    public static FragmentMyReferralBinding inflate(LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReferralBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentMyReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_referral, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_my_referral layout, or the bind cast fails.
     */
    public static FragmentMyReferralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReferralBinding bind(View view, Object component) {
        // Binds over a view tree that is already inflated, choosing the binding class by layout
        // id.
        return (FragmentMyReferralBinding) bind(component, view, R.layout.fragment_my_referral);
    }
}
