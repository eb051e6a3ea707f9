/*
 * Holds final references to three EditTexts, a CountryCodePicker and a submit Button, set once by
 * the constructor after the superclass is set up. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.fragment_signup_verification and cast the result to this type. The
 * plain overloads supply DataBindingUtil's default component, then hand off to the deprecated
 * overloads that make the ViewDataBinding call.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.hbb20.CountryCodePicker;

/**
 * Typed view handles for fragment_signup_verification (name, phone with country code, referral
 * code); concrete wiring lives in FragmentSignupVerificationBindingImpl.
 */
public abstract class FragmentSignupVerificationBinding extends ViewDataBinding {
    /**
     * Fields are final and assigned once, so the binding always refers to the views it was built
     * with.
     */
    public final EditText edtReferral;
    public final EditText mob;
    public final CountryCodePicker picker;
    public final Button submit;
    public final EditText userEdit;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected FragmentSignupVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtReferral, EditText mob, CountryCodePicker picker, Button submit, EditText userEdit) {
        // A count of 0 leaves the superclass with no observed fields to track, consistent with the
        // subclass's onFieldChange reporting no changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtReferral = edtReferral;
        this.mob = mob;
        this.picker = picker;
        this.submit = submit;
        this.userEdit = userEdit;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentSignupVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Hands off so the deprecated overload remains the single inflate path with a parent and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload depends on this, so removing it breaks that path.
     */
    @Deprecated
    public static FragmentSignupVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_signup_verification.
        return (FragmentSignupVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_verification, root, attachToRoot, component);
    }

    /**
     * Acts like passing a null parent and false, via the two-argument overload.
     */
    public static FragmentSignupVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupVerificationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentSignupVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signup_verification, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_signup_verification layout, or the bind cast fails.
     */
    public static FragmentSignupVerificationBinding bind(View view) {
        // Binds to an existing view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupVerificationBinding bind(View view, Object component) {
        // The binding ViewDataBinding returns for this view and layout id is narrowed to this type
        // by the cast.
        return (FragmentSignupVerificationBinding) bind(component, view, R.layout.fragment_signup_verification);
    }
}
