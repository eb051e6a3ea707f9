/*
 * Exposes the views of the layout_toolbar_back toolbar, including back, menu, edit and save image
 * views and two text views, as typed final fields. Instances come only from the static factories,
 * which pass R.layout.layout_toolbar_back to the data binding library, either to inflate the
 * layout or to bind a root view that already exists. The two-argument and four-argument inflate
 * overloads and the bind overload that take a component are deprecated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Abstract base; a subclass for this layout resolves the views and passes them to the constructor.
 */
public abstract class LayoutToolbarBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvInvite;

  /**
   * Each view is stored as given, in the parameter order used here.
   */
  protected LayoutToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, ImageView btnSave, ImageView ivBack, ImageView ivMenu,
      FrameLayout rlRoot, TextView tvHeaderTitle, TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rlRoot = rlRoot;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvInvite = tvInvite;
  }

  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root makes the toolbar a child of root; otherwise root only supplies layout
    // params when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBackBinding>inflateInternal(inflater, R.layout.layout_toolbar_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBackBinding>inflateInternal(inflater, R.layout.layout_toolbar_back, null, false, component);
  }

  @NonNull
  public static LayoutToolbarBackBinding bind(@NonNull View view) {
    // Use on a view whose layout is layout_toolbar_back; the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarBackBinding)bind(component, view, R.layout.layout_toolbar_back);
  }
}
