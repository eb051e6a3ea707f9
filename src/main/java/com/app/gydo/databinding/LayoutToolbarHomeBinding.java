/*
 * Gives typed access to the views of the layout_toolbar_home toolbar: a menu icon, a circular user
 * image from the CircleImageView library, a profile container, a notification icon, a progress bar
 * and three text views. The static inflate and bind factories hand R.layout.layout_toolbar_home to
 * the data binding library, which returns the binding for that layout, cast to this type. The
 * overloads that take a component are deprecated. The overloads without one supply
 * DataBindingUtil.getDefaultComponent(). The root of this layout is not among the public fields.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; a layout-specific subclass locates the views, and callers read the fields afterward.
 */
public abstract class LayoutToolbarHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNotificaionCount;

  @NonNull
  public final TextView tvPercentage;

  /**
   * The parameter order is fixed and must match what the subclass passes; a swap between two
   * TextView parameters would still compile.
   */
  protected LayoutToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, CircleImageView ivUser, LinearLayout llProfile, ImageView notification,
      ProgressBar progressBar, TextView tvHeaderTitle, TextView tvNotificaionCount,
      TextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.ivUser = ivUser;
    this.llProfile = llProfile;
    this.notification = notification;
    this.progressBar = progressBar;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNotificaionCount = tvNotificaionCount;
    this.tvPercentage = tvPercentage;
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated toolbar to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarHomeBinding>inflateInternal(inflater, R.layout.layout_toolbar_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarHomeBinding>inflateInternal(inflater, R.layout.layout_toolbar_home, null, false, component);
  }

  @NonNull
  public static LayoutToolbarHomeBinding bind(@NonNull View view) {
    // Expects a view already inflated from layout_toolbar_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarHomeBinding)bind(component, view, R.layout.layout_toolbar_home);
  }
}
