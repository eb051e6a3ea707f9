/*
 * Holds typed references to the views of the layout_menu layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * the data binding library: inflate calls ViewDataBinding.inflateInternal with
 * R.layout.layout_menu, and bind calls ViewDataBinding.bind with the same id. The object returned
 * is the binding the library creates for that layout, cast to this type. The short overloads
 * supply DataBindingUtil.getDefaultComponent(), so callers pass only an inflater, an optional
 * parent and attach flag, or an existing root view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Abstract, so a layout-specific subclass does the view lookup; callers work only with these final
 * view fields, which are set once and never reassigned.
 */
public abstract class LayoutMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawerLogoIV;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final ImageView navBullet;

  @NonNull
  public final LinearLayout navInclude;

  @NonNull
  public final RecyclerView navView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView profileLogout;

  @NonNull
  public final ImageView profileUser;

  /**
   * The views arrive already looked up, in the parameter order given here; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawerLogoIV, LinearLayout llLogOut, ImageView navBullet, LinearLayout navInclude,
      RecyclerView navView, NavigationView navigation, TextView profileLogout,
      ImageView profileUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLogoIV = drawerLogoIV;
    this.llLogOut = llLogOut;
    this.navBullet = navBullet;
    this.navInclude = navInclude;
    this.navView = navView;
    this.navigation = navigation;
    this.profileLogout = profileLogout;
    this.profileUser = profileUser;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a parent and attachToRoot true, the inflated tree is
    // added to that parent; with a null parent it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, null, false, component);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View view) {
    // The view must have been inflated from layout_menu, for example through an include, or the
    // cast in the overload below cannot succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMenuBinding)bind(component, view, R.layout.layout_menu);
  }
}
