/*
 * Declares typed fields for every view with an id in layout_footer, including the two badge text
 * views, the chat icon and the root as llFooter. It also provides the static factories that create
 * them. Every inflate and bind overload reaches a deprecated overload that passes
 * R.layout.layout_footer to ViewDataBinding's helpers and casts the result. The concrete class
 * fills the fields once through the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Typed view handles for layout_footer, the bottom bar of the home screen; the root itself is
 * llFooter.
 */
public abstract class LayoutFooterBinding extends ViewDataBinding {
    public final ImageView ivChat;
    public final LinearLayout llDrinkWallet;
    /**
     * Holds the root view itself, so the concrete class needs no separate root field.
     */
    public final LinearLayout llFooter;
    public final LinearLayout llProfile;
    public final TextView tvBadgeCount;
    public final TextView tvBadgeCountChat;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0, as the layout has no
     * variables or includes.
     */
    protected LayoutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChat, LinearLayout llDrinkWallet, LinearLayout llFooter, LinearLayout llProfile, TextView tvBadgeCount, TextView tvBadgeCountChat) {
        // With a count of zero, the parent keeps no observers for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.llDrinkWallet = llDrinkWallet;
        this.llFooter = llFooter;
        this.llProfile = llProfile;
        this.tvBadgeCount = tvBadgeCount;
        this.tvBadgeCountChat = tvBadgeCountChat;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static LayoutFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies the layout params; with attachToRoot true, the new tree is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is layout_footer.
        return (LayoutFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_footer, root, attachToRoot, component);
    }

    public static LayoutFooterBinding inflate(LayoutInflater inflater) {
        // No parent is known, so the caller must attach llFooter and supply its layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFooterBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (LayoutFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_footer, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a layout_footer layout, or the bind cast fails.
     */
    public static LayoutFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFooterBinding bind(View view, Object component) {
        // The layout id lets the mapper choose the footer binding class for this tree.
        return (LayoutFooterBinding) bind(component, view, R.layout.layout_footer);
    }
}
