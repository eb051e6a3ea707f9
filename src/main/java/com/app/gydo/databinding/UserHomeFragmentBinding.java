/*
 * Declares the typed fields for the user_home_fragment data-binding layout and the static
 * factories that inflate or bind it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin. That twin asks ViewDataBinding to inflate or
 * bind R.layout.user_home_fragment. A subclass supplies the fourteen fields through the protected
 * constructor. layoutToolbar is an included LayoutToolbarBackBinding, as it is in
 * PurchaseFragmentBinding, so its views are reached through that binding rather than directly.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public abstract class UserHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectFriend;

  @NonNull
  public final EditText etCustomAmount;

  /**
   * flDrinkIsOnMe, flPartyIsOnMe and flRoundIsOnMe each have an ImageView field below with the
   * matching suffix.
   */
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

  @NonNull
  public final LinearLayout lLayout;

  /**
   * This field is a binding, not a view; PurchaseFragmentBindingImpl forwards invalidation and the
   * lifecycle owner to its own toolbar binding of this type.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as FrameLayout, so the view for this field in the layout must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout relCustomAmount;

  @NonNull
  public final TextView tvRandomFeed;

  /**
   * The fourteen view arguments are assigned in order, after the base constructor has received the
   * component, the root and the local field count.
   */
  protected UserHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelectFriend, EditText etCustomAmount, FrameLayout flDrinkIsOnMe,
      FrameLayout flPartyIsOnMe, FrameLayout flRoundIsOnMe, ImageView ivCustomAmount,
      ImageView ivDrinkIsOnMe, ImageView ivPartyIsOnMe, ImageView ivRoundIsOnMe,
      LinearLayout lLayout, LayoutToolbarBackBinding layoutToolbar, NestedScrollView nestedScrollView,
      FrameLayout relCustomAmount, TextView tvRandomFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectFriend = btnSelectFriend;
    this.etCustomAmount = etCustomAmount;
    this.flDrinkIsOnMe = flDrinkIsOnMe;
    this.flPartyIsOnMe = flPartyIsOnMe;
    this.flRoundIsOnMe = flRoundIsOnMe;
    this.ivCustomAmount = ivCustomAmount;
    this.ivDrinkIsOnMe = ivDrinkIsOnMe;
    this.ivPartyIsOnMe = ivPartyIsOnMe;
    this.ivRoundIsOnMe = ivRoundIsOnMe;
    this.lLayout = lLayout;
    this.layoutToolbar = layoutToolbar;
    this.nestedScrollView = nestedScrollView;
    this.relCustomAmount = relCustomAmount;
    this.tvRandomFeed = tvRandomFeed;
  }

  @NonNull
  public static UserHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomeFragmentBinding>inflateInternal(inflater, R.layout.user_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<UserHomeFragmentBinding>inflateInternal(inflater, R.layout.user_home_fragment, null, false, component);
  }

  public static UserHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_home_fragment, because the base bind works
    // from that layout id.
    return (UserHomeFragmentBinding)bind(component, view, R.layout.user_home_fragment);
  }
}
