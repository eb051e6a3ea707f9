/*
 * Typed holder for the views of a navigation list item: a LinearLayout, a bullet image and a name
 * text. Instances are made by the data-binding library through the static inflate and bind
 * methods. These pass list_item_nav and, unless one is given, DataBindingUtil's default component.
 * The resulting subclass hands the views to the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public abstract class ListItemNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView navBullet;

  @NonNull
  public final TextView navName;

  /**
   * Stores the three views passed in by the subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ListItemNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, ImageView navBullet, TextView navName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.navBullet = navBullet;
    this.navName = navName;
  }

  @NonNull
  public static ListItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ListItemNavBinding>inflateInternal(inflater, R.layout.list_item_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item comes back detached and without parent layout parameters.
    return ViewDataBinding.<ListItemNavBinding>inflateInternal(inflater, R.layout.list_item_nav, null, false, component);
  }

  public static ListItemNavBinding bind(@NonNull View view) {
    // Wraps an existing list_item_nav view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from list_item_nav.
    return (ListItemNavBinding)bind(component, view, R.layout.list_item_nav);
  }
}
