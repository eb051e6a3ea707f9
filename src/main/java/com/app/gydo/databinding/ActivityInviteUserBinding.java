/*
 * Declares the handles of activity_invite_user: a search field, a contact list and three text
 * views. Each convenience overload fetches the default component and delegates to its deprecated
 * twin. That twin inflates or binds with the activity_invite_user layout id through
 * ViewDataBinding and casts the result. The concrete subclass fills the five fields through the
 * protected constructor, in the order declared here rather than the order of the bindings slots.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for activity_invite_user: header actions, the search box and the contact
 * list.
 */
public abstract class ActivityInviteUserBinding extends ViewDataBinding {
    /**
     * Search input, taken by the subclass from slot 3 of the bindings array.
     */
    public final EditText etSearch;
    /**
     * The contact list from slot 5; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView rvContacts;
    public final TextView tvCancel;
    /**
     * tvCancelHeader and tvCancel are separate views, in slots 1 and 4.
     */
    public final TextView tvCancelHeader;
    public final TextView tvInvite;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as nothing is
     * observed.
     */
    protected ActivityInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvContacts, TextView tvCancel, TextView tvCancelHeader, TextView tvInvite) {
        // The count is handed on unchanged; the base class uses it as the number of observable
        // slots this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvContacts = rvContacts;
        this.tvCancel = tvCancel;
        this.tvCancelHeader = tvCancelHeader;
        this.tvInvite = tvInvite;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static ActivityInviteUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root, yet the binding, not the parent, is
        // what gets returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is activity_invite_user; another layout id
        // would fail the cast.
        return (ActivityInviteUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_user, root, attachToRoot, component);
    }

    public static ActivityInviteUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteUserBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent, not attached), so layout params from a parent are not
        // applied.
        return (ActivityInviteUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_user, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of an activity_invite_user layout, or the bind cast fails.
     */
    public static ActivityInviteUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteUserBinding bind(View view, Object component) {
        // The inherited bind takes the component first, then the view and the layout id.
        return (ActivityInviteUserBinding) bind(component, view, R.layout.activity_invite_user);
    }
}
