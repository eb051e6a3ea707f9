/*
 * Holds the avatar image, progress bar and name text of the list_story layout as an abstract data
 * binding; ListStoryBindingImpl is the concrete class that fills these fields. Each inflate and
 * bind overload ends in a ViewDataBinding helper given that layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListStoryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Subclasses pass in the views they located; the fields are final, so the same three views stay
   * bound for the life of the binding.
   */
  protected ListStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUser, ProgressBar progressBar, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.progressBar = progressBar;
    this.tvName = tvName;
  }

  @NonNull
  public static ListStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true; the binding is
    // returned either way.
    return ViewDataBinding.<ListStoryBinding>inflateInternal(inflater, R.layout.list_story, root, attachToRoot, component);
  }

  @NonNull
  public static ListStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ListStoryBinding>inflateInternal(inflater, R.layout.list_story, null, false, component);
  }

  public static ListStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for list_story, and the cast assumes the view
    // was inflated from that layout.
    return (ListStoryBinding)bind(component, view, R.layout.list_story);
  }
}
