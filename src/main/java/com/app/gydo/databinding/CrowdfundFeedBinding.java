/*
 * Abstract data-binding class for the crowdfund_feed layout, holding a comment input with send
 * icon, a RecyclerView, a progress bar, an empty-feed label and an included toolbar. A generated
 * subclass finds these views and passes them to the protected constructor, which stores them in
 * final fields. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.crowdfund_feed, filling in the default component when none is given.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

public abstract class CrowdfundFeedBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivSend;

  /**
   * The included toolbar layout is exposed as its own binding object, so its views are reached
   * through this field rather than as direct fields here.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoFeed;

  /**
   * Parameter order is alphabetical by field name; a subclass passing two same-typed views in the
   * wrong order would compile but bind them wrongly.
   */
  protected CrowdfundFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivSend, LayoutToolbarBackBinding layoutToolbar,
      LinearLayout llComment, ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvNoFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.layoutToolbar = layoutToolbar;
    this.llComment = llComment;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoFeed = tvNoFeed;
  }

  @NonNull
  public static CrowdfundFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one; attachToRoot needs a non-null
    // root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrowdfundFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id drives the runtime's choice of concrete subclass, and the type argument
    // narrows the result to this class.
    return ViewDataBinding.<CrowdfundFeedBinding>inflateInternal(inflater, R.layout.crowdfund_feed, root, attachToRoot, component);
  }

  @NonNull
  public static CrowdfundFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CrowdfundFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left detached, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<CrowdfundFeedBinding>inflateInternal(inflater, R.layout.crowdfund_feed, null, false, component);
  }

  public static CrowdfundFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CrowdfundFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for an existing
    // crowdfund_feed view tree.
    return (CrowdfundFeedBinding)bind(component, view, R.layout.crowdfund_feed);
  }
}
