/*
 * Gives typed access to the single text view of the grid_tab layout, and creates or attaches
 * bindings for it. Every inflate and bind entry point ends in a deprecated overload that takes a
 * component. That overload calls ViewDataBinding's internal helpers with R.layout.grid_tab and
 * casts the result. The concrete class those helpers return fills tvName through the protected
 * constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handle for grid_tab, the custom view of one story tab.
 */
public abstract class GridTabBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the bindings array, so it stays fixed for the life of the
     * binding.
     */
    public final TextView tvName;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected GridTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static GridTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is grid_tab.
        return (GridTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_tab, root, attachToRoot, component);
    }

    public static GridTabBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridTabBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (GridTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_tab, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a grid_tab layout, or the bind cast fails.
     */
    public static GridTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridTabBinding bind(View view, Object component) {
        // Passes the layout id so the mapper can pick the grid_tab binding class for this view.
        return (GridTabBinding) bind(component, view, R.layout.grid_tab);
    }
}
