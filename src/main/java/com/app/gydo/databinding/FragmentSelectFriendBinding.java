/*
 * Holds final references to a screen's button, search field, cancel icon, included toolbar
 * binding, list and empty-state text. The constructor sets them once, after the superclass has
 * received the component, root and observed field count. Every static inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.fragment_select_friend and casts the result. The
 * plain overloads fill in DataBindingUtil's default component and then delegate to the deprecated
 * ones.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_select_friend (searchable single-choice friend list and a
 * confirm button); concrete wiring lives in FragmentSelectFriendBindingImpl.
 */
public abstract class FragmentSelectFriendBinding extends ViewDataBinding {
    /**
     * The view fields are final, so a binding always points at the views it was built with; a
     * fresh inflate needs a new binding.
     */
    public final Button btnNext;
    public final EditText etSearch;
    public final ImageView ivCancel;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final TextView tvNoData;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentSelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, EditText etSearch, ImageView ivCancel, LayoutToolbarBackBinding layoutToolbar, RecyclerView recyclerView, TextView tvNoData) {
        // The superclass tracks this many observed fields, so the count must cover every local
        // field id the subclass's onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etSearch = etSearch;
        this.ivCancel = ivCancel;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.tvNoData = tvNoData;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentSelectFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates instead of inflating here, so the deprecated overload stays the single place
        // that inflates with a parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still called by the three-argument overload, so removing it breaks that path too.
     */
    @Deprecated
    public static FragmentSelectFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_select_friend.
        return (FragmentSelectFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_friend, root, attachToRoot, component);
    }

    /**
     * Behaves like inflating with a null parent and attachToRoot false, through the two-argument
     * overload.
     */
    public static FragmentSelectFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectFriendBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentSelectFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_friend, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_select_friend layout, or the bind cast fails.
     */
    public static FragmentSelectFriendBinding bind(View view) {
        // Unlike inflate, this wraps a view tree that already exists and creates no new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectFriendBinding bind(View view, Object component) {
        // Returns the binding ViewDataBinding produces for this view and layout id; the cast
        // narrows it to this type.
        return (FragmentSelectFriendBinding) bind(component, view, R.layout.fragment_select_friend);
    }
}
