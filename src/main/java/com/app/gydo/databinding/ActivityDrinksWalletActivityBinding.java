/*
 * Exposes the views of the activity_drinks_wallet_activity layout as typed public final fields,
 * among them a ViewPager, a TabLayout and a ProgressBar, plus the binding of the included toolbar
 * layout. Static inflate and bind methods create or attach an instance. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_drinks_wallet_activity, and the
 * concrete subclass then hands each located view to the protected constructor. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDrinksWalletActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckMyBalance;

  @NonNull
  public final Button btnCreateCard;

  @NonNull
  public final FrameLayout fundFrame;

  /**
   * A nested binding, not a View; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  /**
   * linLayout is a RelativeLayout while linLayout1 is a LinearLayout; the field types follow the
   * view classes, not the names.
   */
  @NonNull
  public final RelativeLayout linLayout;

  @NonNull
  public final LinearLayout linLayout1;

  @NonNull
  public final RelativeLayout llPager;

  @NonNull
  public final FrameLayout lyProfile;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final ImageView userProfile;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass has to pass views in this parameter order; several arguments share a type, such
   * as two Buttons and two FrameLayouts, so a swap would still compile.
   */
  protected ActivityDrinksWalletActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckMyBalance, Button btnCreateCard, FrameLayout fundFrame,
      LayoutToolbarBackBinding layoutToolbar, RelativeLayout linLayout, LinearLayout linLayout1,
      RelativeLayout llPager, FrameLayout lyProfile, NestedScrollView nestedScrollView,
      ProgressBar progressBar, TabLayout tabLayout, TextView txtCard, ImageView userProfile,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckMyBalance = btnCheckMyBalance;
    this.btnCreateCard = btnCreateCard;
    this.fundFrame = fundFrame;
    this.layoutToolbar = layoutToolbar;
    this.linLayout = linLayout;
    this.linLayout1 = linLayout1;
    this.llPager = llPager;
    this.lyProfile = lyProfile;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.txtCard = txtCard;
    this.userProfile = userProfile;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDrinksWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated view to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinksWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinksWalletActivityBinding>inflateInternal(inflater, R.layout.activity_drinks_wallet_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinksWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinksWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinksWalletActivityBinding>inflateInternal(inflater, R.layout.activity_drinks_wallet_activity, null, false, component);
  }

  public static ActivityDrinksWalletActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinksWalletActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast relies on the view having been inflated from
    // activity_drinks_wallet_activity.
    return (ActivityDrinksWalletActivityBinding)bind(component, view, R.layout.activity_drinks_wallet_activity);
  }
}
