/*
 * Declares the handles of activity_notification: an included toolbar exposed as its own binding, a
 * list and a text view. Each convenience overload fetches the default component and delegates to
 * its deprecated twin. That twin inflates or binds with the activity_notification layout id
 * through ViewDataBinding and casts the result. The concrete subclass supplies the three handles
 * through the protected constructor.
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
 * Typed view handles for activity_notification: the toolbar include, the notification list and
 * its empty-state text.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    /**
     * An included layout exposed as its own binding, so its views are reached through it, not
     * directly.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    /**
     * The list view; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    /**
     * A plain text view; whether it shows is up to the screen, as this binding sets no visibility
     * on it.
     */
    public final TextView tvNoData;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1 for the included
     * toolbar binding.
     */
    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBackBinding layoutToolbar, RecyclerView recyclerView, TextView tvNoData) {
        // The count is handed on unchanged; the base class uses it as the number of observable
        // slots this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, yet the binding, not the parent, is
        // returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_notification; another layout id
        // would fail the cast.
        return (ActivityNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        // Same detached inflate as the component overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivityNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_notification layout, or the bind cast fails.
     */
    public static ActivityNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationBinding bind(View view, Object component) {
        // The inherited bind takes the component first, then the view and the layout id.
        return (ActivityNotificationBinding) bind(component, view, R.layout.activity_notification);
    }
}
