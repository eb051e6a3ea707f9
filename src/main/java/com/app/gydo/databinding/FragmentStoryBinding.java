/*
 * Holds typed references to the five views of the fragment_story layout, and builds them either by
 * inflating that layout or by wrapping a view that is already inflated. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_story, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a subclass has to pass in each view there.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentStoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final RecyclerView rvStoryGydo;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * the views are stored in the same order the subclass passes them.
   */
  protected FragmentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flUser, CircleImageView ivUser, ProgressBar progressBar, RecyclerView rvStory,
      RecyclerView rvStoryGydo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUser = flUser;
    this.ivUser = ivUser;
    this.progressBar = progressBar;
    this.rvStory = rvStory;
    this.rvStoryGydo = rvStoryGydo;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload arrives here. With attachToRoot true the inflated tree is added
    // to root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and has no
    // parent layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, null, false, component);
  }

  public static FragmentStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_story, the layout id that is
    // passed to bind here.
    return (FragmentStoryBinding)bind(component, view, R.layout.fragment_story);
  }
}
