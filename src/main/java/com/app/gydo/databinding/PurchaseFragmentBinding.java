/*
 * Declares the typed fields for the purchase_fragment data-binding layout and the static factories
 * that create it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin. That twin asks
 * ViewDataBinding to inflate or bind R.layout.purchase_fragment. A subclass such as
 * PurchaseFragmentBindingImpl supplies the field values through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

public abstract class PurchaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * PurchaseFragmentBindingImpl passes 1, for the included toolbar.
   */
  protected PurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBackBinding layoutToolbar, RecyclerView recyclerView, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseFragmentBinding>inflateInternal(inflater, R.layout.purchase_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<PurchaseFragmentBinding>inflateInternal(inflater, R.layout.purchase_fragment, null, false, component);
  }

  public static PurchaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from purchase_fragment, because the base bind works
    // from that layout id.
    return (PurchaseFragmentBinding)bind(component, view, R.layout.purchase_fragment);
  }
}
