/*
 * Exposes the four views of the layout_toolbar_invite toolbar as typed final fields: a back image,
 * a RelativeLayout container and two text views. The static factories hand
 * R.layout.layout_toolbar_invite to the data binding library, either to inflate the layout or to
 * bind a root view that already exists, and cast the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The overloads that take a component are
 * marked deprecated and point to the shorter ones.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Abstract; a subclass for this layout supplies the views through the constructor.
 */
public abstract class LayoutToolbarInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvInvite;

  /**
   * The four views are stored exactly as passed, and the fields are never reassigned.
   */
  protected LayoutToolbarInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlRoot, TextView tvHeaderTitle, TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvInvite = tvInvite;
  }

  @NonNull
  public static LayoutToolbarInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the toolbar becomes a child of root; when root is null the tree is
    // left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarInviteBinding>inflateInternal(inflater, R.layout.layout_toolbar_invite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarInviteBinding>inflateInternal(inflater, R.layout.layout_toolbar_invite, null, false, component);
  }

  @NonNull
  public static LayoutToolbarInviteBinding bind(@NonNull View view) {
    // The view must be the root of layout_toolbar_invite for the cast in the overload below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarInviteBinding)bind(component, view, R.layout.layout_toolbar_invite);
  }
}
