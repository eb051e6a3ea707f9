/*
 * Declares the typed handles for activity_home and the static factories that produce them. Each
 * overload without a component fetches the default component and delegates to its deprecated twin.
 * That twin calls the library's inflateInternal or bind with the activity_home layout id and casts
 * the result. The concrete subclass passes in the root drawer and the two include bindings through
 * the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.gydo.R;

/**
 * Typed view handles for activity_home: the drawer root, the footer bar and the side menu.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * The layout root itself, so it is taken from bindings slot 0 rather than looked up by id.
     */
    public final DrawerLayout drawer;
    /**
     * Included layouts exposed as their own bindings, so their views are reached through them,
     * not directly.
     */
    public final LayoutFooterBinding layoutFooter;
    public final LayoutMenuBinding layoutMenu;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 2, one per included
     * binding.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawer, LayoutFooterBinding layoutFooter, LayoutMenuBinding layoutMenu) {
        // The count is handed on unchanged; the base class uses it as the number of observable
        // slots this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        // The handles are final and assigned only here, so each one refers to the same object for
        // the binding's lifetime.
        this.drawer = drawer;
        this.layoutFooter = layoutFooter;
        this.layoutMenu = layoutMenu;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with a null root nothing is
        // attached, whatever the flag says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_home; another layout id
        // would fail the cast.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_home layout, or the bind cast fails.
     */
    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(View view, Object component) {
        // The inherited bind takes the component first, then the view and the layout id, the
        // reverse of this method's view-first order.
        return (ActivityHomeBinding) bind(component, view, R.layout.activity_home);
    }
}
