/*
 * Declares the typed text views of the purchase activity list item as an abstract data binding
 * whose concrete subclass is supplied by the data binding library. Every inflate and bind overload
 * ends in a ViewDataBinding helper that receives the list_item_purchase_activity layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The three
 * text views are assigned once in the constructor and never change.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public abstract class ListItemPurchaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor, and the three views come
   * from the subclass that located them.
   */
  protected ListItemPurchaseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvDate, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ListItemPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it only when attachToRoot is true, and returns
    // the binding typed as this class.
    return ViewDataBinding.<ListItemPurchaseActivityBinding>inflateInternal(inflater, R.layout.list_item_purchase_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseActivityBinding>inflateInternal(inflater, R.layout.list_item_purchase_activity, null, false, component);
  }

  public static ListItemPurchaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind does the lookup for this layout id, and the cast assumes the view
    // was inflated from that layout.
    return (ListItemPurchaseActivityBinding)bind(component, view, R.layout.list_item_purchase_activity);
  }
}
