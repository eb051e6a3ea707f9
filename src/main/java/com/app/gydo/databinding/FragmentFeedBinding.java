/*
 * Declares typed handles for the views of fragment_feed and the static factories that inflate or
 * bind that layout. Every factory hands R.layout.fragment_feed to the runtime, which builds
 * FragmentFeedBindingImpl, and that concrete binding fills these final fields. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. The toolbar's own views are reached through layoutToolbar.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Typed view handles for fragment_feed; concrete wiring lives in FragmentFeedBindingImpl.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
    /**
     * An included layout exposed as its own binding, so its views are reached through it.
     */
    public final LayoutToolbarBackBinding layoutToolbar;
    public final LinearLayout llComment;
    /**
     * A plain handle to the ProgressBar. The binding sets no visibility or progress, so callers
     * manage both.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView tvNoFeed;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 1, one per included
     * layout binding.
     */
    protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBackBinding layoutToolbar, LinearLayout llComment, ProgressBar progressBar, RecyclerView recyclerView, TextView tvNoFeed) {
        // The base class keeps the root and sizes its observed-field table from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.llComment = llComment;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvNoFeed = tvNoFeed;
    }

    /**
     * Uses the process-wide default component; the overload taking a component is deprecated.
     */
    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot pass through unchanged. When attachToRoot is false, the
        // parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the inflated layout is fragment_feed.
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
    }

    public static FragmentFeedBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent through the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached (null parent), so no parent layout params are applied.
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, (ViewGroup) null, false, component);
    }

    /**
     * The view must be the root of a fragment_feed layout, or the bind cast fails.
     */
    public static FragmentFeedBinding bind(View view) {
        // Looks up or creates the binding for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBinding bind(View view, Object component) {
        // Casts the binding the runtime returns for this view and layout id.
        return (FragmentFeedBinding) bind(component, view, R.layout.fragment_feed);
    }
}
