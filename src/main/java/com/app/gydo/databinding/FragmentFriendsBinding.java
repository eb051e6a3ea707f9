/*
 * Declares typed handles for the friends layout's views (a button, a list, an empty-state text and
 * an included toolbar), plus factories to inflate or bind that layout. Nothing here runs binding
 * logic. The constructor stores what the Impl casts out of its bindings array. The static methods
 * reach the Impl through ViewDataBinding using R.layout.fragment_friends, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_friends (friend picker for a new conversation); concrete
 * wiring lives in FragmentFriendsBindingImpl.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
    /**
     * All view fields are final and assigned once in the constructor, so a binding never points at
     * a different view.
     */
    public final Button btnStartConversation;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final RecyclerView sRv;
    public final TextView tvEmptyView;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStartConversation, LayoutToolbarBackBinding layoutToolbar, RecyclerView sRv, TextView tvEmptyView) {
        // The base class allocates one listener slot per counted field, so this number must match
        // what the Impl observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartConversation = btnStartConversation;
        this.layoutToolbar = layoutToolbar;
        this.sRv = sRv;
        this.tvEmptyView = tvEmptyView;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false inflates with root's layout params but leaves the view detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_friends.
        return (FragmentFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
    }

    public static FragmentFriendsBinding inflate(LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friends, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_friends layout, or the bind cast fails.
     */
    public static FragmentFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendsBinding bind(View view, Object component) {
        // Wraps an already inflated view tree in a binding, picked by the layout id, without
        // inflating again.
        return (FragmentFriendsBinding) bind(component, view, R.layout.fragment_friends);
    }
}
