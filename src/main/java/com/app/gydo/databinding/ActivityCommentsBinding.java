/*
 * Holds typed, non-null references to the views of the activity_comments layout: a text field, a
 * send image, a list, a container and the nested toolbar binding. The static inflate overloads
 * build a new view tree from R.layout.activity_comments and return its binding. The bind overloads
 * wrap a tree that already exists. The protected constructor only stores the views it is given, so
 * instances come from these factories and not from direct construction.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

/**
 * Abstract so that ActivityCommentsBindingImpl can do the view lookup; callers work with this type
 * and its factories.
 */
public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivSend;

  /**
   * Binding of the included toolbar layout rather than a plain view, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * are stored exactly as passed in.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivSend, LayoutToolbarBackBinding layoutToolbar,
      LinearLayout llComment, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.layoutToolbar = layoutToolbar;
    this.llComment = llComment;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the app-wide component, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until something attaches
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_comments instead of inflating a new one.
   */
  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
