/*
 * Declares the data-binding holder for a layout whose only referenced view is a FixedViewPager,
 * set by a subclass through the protected constructor. Each static inflate overload reaches
 * inflateInternal with the story-view layout id. Each bind overload reaches the library's bind,
 * and both fill in the default component when none is passed.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.app.gydoapp.custom.storyview.FixedViewPager;

public abstract class ActivityStoryViewBinding extends ViewDataBinding {
  @NonNull
  public final FixedViewPager viewPager;

  /**
   * The pager is stored as given; _bindingComponent and _localFieldCount are only forwarded to the
   * superclass.
   */
  protected ActivityStoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload is deprecated, but it is the one that does the work here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryViewBinding>inflateInternal(inflater, R.layout.activity_story_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result's root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryViewBinding>inflateInternal(inflater, R.layout.activity_story_view, null, false, component);
  }

  @NonNull
  public static ActivityStoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the library returns a binding of a different type than this
    // class.
    return (ActivityStoryViewBinding)bind(component, view, R.layout.activity_story_view);
  }
}
