/*
 * Declares the settings screen's views as public final fields, along with static factories for the
 * user_setting_fragment layout. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and pass the layout id to the ViewDataBinding base class.
 * The object that comes back is cast to this abstract type, and the concrete subclass sets the
 * fields through the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import com.suke.widget.SwitchButton;

/**
 * Typed view handles for user_setting_fragment; concrete wiring lives in
 * UserSettingFragmentBindingImpl.
 */
public abstract class UserSettingFragmentBinding extends ViewDataBinding {
    public final Button btnDeactivate;
    public final TextView faq;
    /**
     * The include is exposed as a binding object, so its views are reached through layoutToolbar
     * rather than as fields of this class.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final LinearLayout llLogOut;
    /**
     * Both switches are SwitchButton from a library, not the platform Switch, so code using them
     * needs that widget's API.
     */
    public final SwitchButton locationSwitch;
    public final SwitchButton notiSwitch;
    public final TextView privacyPolicy;
    public final TextView termsOfService;

    /**
     * Views must be passed in this field-name order; the subclass passes slot 8, btnDeactivate,
     * first, although it is the last id mapped.
     */
    protected UserSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeactivate, TextView faq, LayoutToolbarBackBinding layoutToolbar, LinearLayout llLogOut, SwitchButton locationSwitch, SwitchButton notiSwitch, TextView privacyPolicy, TextView termsOfService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeactivate = btnDeactivate;
        this.faq = faq;
        this.layoutToolbar = layoutToolbar;
        this.llLogOut = llLogOut;
        this.locationSwitch = locationSwitch;
        this.notiSwitch = notiSwitch;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static UserSettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only lends layout params; with true, the inflated view is
        // also added to it.
        return (UserSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_setting_fragment, root, attachToRoot, component);
    }

    public static UserSettingFragmentBinding inflate(LayoutInflater inflater) {
        // Detached variant for callers without a parent, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (UserSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_setting_fragment, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a user_setting_fragment layout, or the bind cast fails.
     */
    public static UserSettingFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingFragmentBinding bind(View view, Object component) {
        // The layout id lets the library choose the binding class; the cast assumes it yields a
        // UserSettingFragmentBinding.
        return (UserSettingFragmentBinding) bind(component, view, R.layout.user_setting_fragment);
    }
}
