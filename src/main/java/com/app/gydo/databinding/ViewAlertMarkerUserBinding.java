/*
 * Gives typed access to the venue image, venue name, buy button and close icon of the map marker
 * alert, with static inflate and bind entry points. All overloads end in a ViewDataBinding helper
 * keyed by R.layout.view_alert_marker_user, which constructs the concrete subclass. The result is
 * cast back to this type. The views are assigned once in the constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for view_alert_marker_user; concrete wiring lives in
 * ViewAlertMarkerUserBindingImpl.
 */
public abstract class ViewAlertMarkerUserBinding extends ViewDataBinding {
    public final Button buyDrink;
    /**
     * ivClose and venueProfile share the ImageView type, so only argument order keeps them apart.
     * The subclass passes slot 4 here and slot 1 as venueProfile.
     */
    public final ImageView ivClose;
    public final TextView tvVenueName;
    public final ImageView venueProfile;

    protected ViewAlertMarkerUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buyDrink, ImageView ivClose, TextView tvVenueName, ImageView venueProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyDrink = buyDrink;
        this.ivClose = ivClose;
        this.tvVenueName = tvVenueName;
        this.venueProfile = venueProfile;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ViewAlertMarkerUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertMarkerUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is also added to it.
        return (ViewAlertMarkerUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_marker_user, root, attachToRoot, component);
    }

    public static ViewAlertMarkerUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertMarkerUserBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ViewAlertMarkerUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_marker_user, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a view_alert_marker_user layout, or the bind cast fails.
     */
    public static ViewAlertMarkerUserBinding bind(View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertMarkerUserBinding bind(View view, Object component) {
        return (ViewAlertMarkerUserBinding) bind(component, view, R.layout.view_alert_marker_user);
    }
}
