/*
 * Declares the data-binding holder for the story layout: a back icon, a tab strip, a title and a
 * ViewPager2, which a subclass passes in through the protected constructor. Every static inflate
 * and bind method ends in the data-binding library, inflateInternal for a new tree or the
 * library's bind for an existing one. The default component is used when none is given, and
 * callers get a concrete instance typed as this class.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.gydo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout tlData;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 vpData;

  /**
   * _localFieldCount goes to the superclass for its tracking of observed fields; the view
   * arguments are stored unchanged.
   */
  protected ActivityStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TabLayout tlData, TextView txtTitle, ViewPager2 vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tlData = tlData;
    this.txtTitle = txtTitle;
    this.vpData = vpData;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it creates for it; attachToRoot is
    // handed through, unlike the view-binding classes that attach by hand.
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches: this path ends with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, null, false, component);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for the view; the cast assumes the view was
    // inflated from activity_story.
    return (ActivityStoryBinding)bind(component, view, R.layout.activity_story);
  }
}
