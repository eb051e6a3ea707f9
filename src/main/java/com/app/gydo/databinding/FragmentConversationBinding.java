/*
 * Declares typed handles for the views of fragment_conversation and the static factories that
 * inflate or bind that layout. Every factory passes R.layout.fragment_conversation to the runtime,
 * which builds FragmentConversationBindingImpl, and its constructor fills these final fields from
 * its bindings array. The overloads without a component use DataBindingUtil's default component,
 * and the deprecated overloads do the actual work. Views inside the toolbar are reached through
 * layoutToolbar rather than through fields here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_conversation (chat list, empty state, new-chat and broadcast
 * actions); concrete wiring lives in FragmentConversationBindingImpl.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 3 by the Impl. btnBroadcast, ivAdd, layoutToolbar and recyclerView
     * come from slots 5, 4, 1 and 2.
     */
    public final TextView NoConversation;
    public final Button btnBroadcast;
    public final ImageView ivAdd;
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView NoConversation, Button btnBroadcast, ImageView ivAdd, LayoutToolbarBackBinding layoutToolbar, RecyclerView recyclerView) {
        // The base class keeps the root and sizes its table of observed fields from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.NoConversation = NoConversation;
        this.btnBroadcast = btnBroadcast;
        this.ivAdd = ivAdd;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attachToRoot. With attachToRoot false, the parent only
        // supplies layout params and the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_conversation.
        return (FragmentConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent through the deprecated overload below.
     */
    public static FragmentConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConversationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_conversation layout, or the bind cast fails.
     */
    public static FragmentConversationBinding bind(View view) {
        // Looks up or creates the binding for an already inflated view rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConversationBinding bind(View view, Object component) {
        // Casts whatever binding the runtime returns for this view and layout id.
        return (FragmentConversationBinding) bind(component, view, R.layout.fragment_conversation);
    }
}
