/*
 * Gives typed access to the cancel and OK buttons and the checkbox of the Wallet launch alert,
 * plus static inflate and bind entry points. Every overload funnels into a ViewDataBinding helper
 * keyed by R.layout.view_alert_launch_googlepay, which creates the concrete subclass. The returned
 * object is cast back to this type. The three view fields are fixed at construction.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for view_alert_launch_googlepay; concrete wiring lives in
 * ViewAlertLaunchGooglepayBindingImpl.
 */
public abstract class ViewAlertLaunchGooglepayBinding extends ViewDataBinding {
    /**
     * Receives bindings[2] from the subclass, while btnOk gets slot 3 and checkbox slot 1. So the
     * constructor's argument order differs from the slot order.
     */
    public final Button btnCancel;
    public final Button btnOk;
    public final CheckBox checkbox;

    protected ViewAlertLaunchGooglepayBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.checkbox = checkbox;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ViewAlertLaunchGooglepayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component through. With attachToRoot true, the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertLaunchGooglepayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewAlertLaunchGooglepayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_launch_googlepay, root, attachToRoot, component);
    }

    public static ViewAlertLaunchGooglepayBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertLaunchGooglepayBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ViewAlertLaunchGooglepayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_launch_googlepay, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a view_alert_launch_googlepay layout, or the bind cast fails.
     */
    public static ViewAlertLaunchGooglepayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAlertLaunchGooglepayBinding bind(View view, Object component) {
        return (ViewAlertLaunchGooglepayBinding) bind(component, view, R.layout.view_alert_launch_googlepay);
    }
}
