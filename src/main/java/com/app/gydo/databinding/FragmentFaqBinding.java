/*
 * Declares typed handles for the views of fragment_faq and the static factories that inflate or
 * bind that layout. Each factory passes R.layout.fragment_faq to the runtime, which builds
 * FragmentFaqBindingImpl, and its constructor fills the five final fields from its bindings array.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that do the work. Views in the toolbar are reached through layoutToolbar.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_faq (search box, question list, contact button); concrete
 * wiring lives in FragmentFaqBindingImpl.
 */
public abstract class FragmentFaqBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 5 by the Impl. edtSearch, layoutToolbar, rvAnsQus and tvCancel
     * come from slots 2, 1, 4 and 3.
     */
    public final Button contectBtn;
    public final EditText edtSearch;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final RecyclerView rvAnsQus;
    public final TextView tvCancel;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, Button contectBtn, EditText edtSearch, LayoutToolbarBackBinding layoutToolbar, RecyclerView rvAnsQus, TextView tvCancel) {
        // The base class keeps the root and sizes its observed-field table from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.contectBtn = contectBtn;
        this.edtSearch = edtSearch;
        this.layoutToolbar = layoutToolbar;
        this.rvAnsQus = rvAnsQus;
        this.tvCancel = tvCancel;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attachToRoot through unchanged. With attachToRoot false, the
        // parent only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_faq.
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater) {
        // Inflates detached through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_faq layout, or the bind cast fails.
     */
    public static FragmentFaqBinding bind(View view) {
        // Finds or creates the binding for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding bind(View view, Object component) {
        // Casts the binding the runtime returns for this view and layout id.
        return (FragmentFaqBinding) bind(component, view, R.layout.fragment_faq);
    }
}
