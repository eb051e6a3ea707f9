/*
 * Holds final references to a screen's included toolbar binding, five LinearLayout rows and one
 * TextView. The constructor sets them once, after the superclass has received the component, root
 * and observed field count. All static inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.fragment_select_friend_option and cast the result. The non-deprecated forms pass
 * DataBindingUtil's default component to the deprecated ones, which do the actual work.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_select_friend_option (the five friend sources and the random
 * feed ticker); concrete wiring lives in FragmentSelectFriendOptionBindingImpl.
 */
public abstract class FragmentSelectFriendOptionBinding extends ViewDataBinding {
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    /**
     * Each row field is final and set once, so a binding keeps pointing at the views it was built
     * with.
     */
    public final LinearLayout llContact;
    public final LinearLayout llFacebook;
    public final LinearLayout llGydo;
    public final LinearLayout llTwitter;
    public final LinearLayout llUntapped;
    public final TextView tvRandomFeed;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentSelectFriendOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBackBinding layoutToolbar, LinearLayout llContact, LinearLayout llFacebook, LinearLayout llGydo, LinearLayout llTwitter, LinearLayout llUntapped, TextView tvRandomFeed) {
        // The count tells the superclass how many observed fields to track; it must cover each
        // local field id the subclass's onFieldChange switches on.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.llContact = llContact;
        this.llFacebook = llFacebook;
        this.llGydo = llGydo;
        this.llTwitter = llTwitter;
        this.llUntapped = llUntapped;
        this.tvRandomFeed = tvRandomFeed;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentSelectFriendOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegation keeps one overload responsible for inflating with a parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still the target of the three-argument overload, so it cannot be removed without breaking
     * that call.
     */
    @Deprecated
    public static FragmentSelectFriendOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_select_friend_option.
        return (FragmentSelectFriendOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_friend_option, root, attachToRoot, component);
    }

    /**
     * Equivalent to inflating with no parent and attachToRoot false, via the two-argument
     * overload.
     */
    public static FragmentSelectFriendOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectFriendOptionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentSelectFriendOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_friend_option, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_select_friend_option layout, or the bind cast fails.
     */
    public static FragmentSelectFriendOptionBinding bind(View view) {
        // Wraps an already inflated view tree; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectFriendOptionBinding bind(View view, Object component) {
        // ViewDataBinding's protected bind yields the binding for this view and layout id,
        // narrowed here by the cast.
        return (FragmentSelectFriendOptionBinding) bind(component, view, R.layout.fragment_select_friend_option);
    }
}
