/*
 * Declares the typed view handles for the support-style screen layout and the static ways to
 * obtain them. Callers can inflate the layout, which goes through inflateInternal and yields the
 * generated subclass. They can also bind a root view that is already inflated. The public
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones. The
 * three handles are final and are set once, by the subclass constructor, from views found in the
 * layout.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for activity_support, the toolbar shell that hosts a fragment in
 * container_layout (support, FAQ, chat, friends and claim screens).
 */
public abstract class ActivitySupportBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final Toolbar toolbar;
    public final TextView txtTitle;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as nothing is
     * observed.
     */
    protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, Toolbar toolbar, TextView txtTitle) {
        // The superclass keeps the root view and reserves one observer slot per local field before
        // the handles are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivitySupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, root only supplies layout params and the
        // inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_support; another layout id
        // would fail the cast.
        return (ActivitySupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
    }

    public static ActivitySupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivitySupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_support layout, or the bind cast fails.
     */
    public static ActivitySupportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportBinding bind(View view, Object component) {
        // The layout id selects which generated binding is built for the view; the result is then
        // cast to this type.
        return (ActivitySupportBinding) bind(component, view, R.layout.activity_support);
    }
}
