/*
 * Declares the typed handles for the advertising fragment layout, a RecyclerView and a TextView,
 * and the static factories that produce them. The inflate overloads go through inflateInternal
 * with the fixed layout id and cast the result. The bind overloads wrap a view already inflated
 * from that layout. Each public overload passes DataBindingUtil's default component to its
 * deprecated counterpart, so both paths end in the same library call.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_advertising: the advert list and its empty-state text.
 */
public abstract class FragmentAdvertisingBinding extends ViewDataBinding {
    public final RecyclerView rvAdvertising;
    public final TextView tvNoData;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected FragmentAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAdvertising, TextView tvNoData) {
        // The handles are assigned after the superclass constructor; being final, they never
        // change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAdvertising = rvAdvertising;
        this.tvNoData = tvNoData;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout params and the view is returned
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_advertising.
        return (FragmentAdvertisingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_advertising, root, attachToRoot, component);
    }

    public static FragmentAdvertisingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdvertisingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentAdvertisingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_advertising, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_advertising layout, or the bind cast fails.
     */
    public static FragmentAdvertisingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdvertisingBinding bind(View view, Object component) {
        // The layout id tells the library which generated binding to build for this view; the
        // result is cast to this type.
        return (FragmentAdvertisingBinding) bind(component, view, R.layout.fragment_advertising);
    }
}
