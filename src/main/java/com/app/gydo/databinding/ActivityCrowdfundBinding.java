/*
 * Exposes the views of the activity_crowdfund layout as typed public final fields, together with
 * the binding of the included toolbar layout. Callers get an instance through the static inflate
 * or bind methods. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_crowdfund. The data binding library then builds the concrete subclass, which
 * finds the views and passes them to the protected constructor. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public abstract class ActivityCrowdfundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final FrameLayout flDrinkIsOnMe;

  @NonNull
  public final FrameLayout flPartyIsOnMe;

  @NonNull
  public final FrameLayout flRoundIsOnMe;

  @NonNull
  public final ImageView ivCustomAmount;

  @NonNull
  public final ImageView ivDrinkIsOnMe;

  @NonNull
  public final ImageView ivPartyIsOnMe;

  @NonNull
  public final ImageView ivRoundIsOnMe;

  /**
   * A nested binding object rather than a View; the toolbar's own views are reached through its
   * fields, and invalidation and rebinding are forwarded to it.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout relCustomAmount;

  @NonNull
  public final TextView tvTotalAmountDue;

  /**
   * Only subclasses call this, passing each view already found in the inflated tree;
   * _localFieldCount tells the superclass how many observed local fields the subclass tracks.
   */
  protected ActivityCrowdfundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etCustomAmount, FrameLayout flDrinkIsOnMe,
      FrameLayout flPartyIsOnMe, FrameLayout flRoundIsOnMe, ImageView ivCustomAmount,
      ImageView ivDrinkIsOnMe, ImageView ivPartyIsOnMe, ImageView ivRoundIsOnMe,
      LayoutToolbarBackBinding layoutToolbar, NestedScrollView nestedScrollView,
      FrameLayout relCustomAmount, TextView tvTotalAmountDue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCustomAmount = etCustomAmount;
    this.flDrinkIsOnMe = flDrinkIsOnMe;
    this.flPartyIsOnMe = flPartyIsOnMe;
    this.flRoundIsOnMe = flRoundIsOnMe;
    this.ivCustomAmount = ivCustomAmount;
    this.ivDrinkIsOnMe = ivDrinkIsOnMe;
    this.ivPartyIsOnMe = ivPartyIsOnMe;
    this.ivRoundIsOnMe = ivRoundIsOnMe;
    this.layoutToolbar = layoutToolbar;
    this.nestedScrollView = nestedScrollView;
    this.relCustomAmount = relCustomAmount;
    this.tvTotalAmountDue = tvTotalAmountDue;
  }

  @NonNull
  public static ActivityCrowdfundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrowdfundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrowdfundBinding>inflateInternal(inflater, R.layout.activity_crowdfund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrowdfundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrowdfundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCrowdfundBinding>inflateInternal(inflater, R.layout.activity_crowdfund, null, false, component);
  }

  public static ActivityCrowdfundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrowdfundBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating one; the cast relies on view having been
    // inflated from activity_crowdfund.
    return (ActivityCrowdfundBinding)bind(component, view, R.layout.activity_crowdfund);
  }
}
