/*
 * Gives typed access to the my_friends_fragment layout. Its ten views are a search field, a cancel
 * text, a frame container, three LinearLayout containers, a MapView, a RecyclerView, a
 * SwitchButton and an ImageView, and two included toolbar layouts are held as their own bindings.
 * As with the other data binding bases, each inflate and bind overload ends in a ViewDataBinding
 * helper with this layout id. DataBindingUtil.getDefaultComponent() is used when no component is
 * given.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;
import com.google.android.gms.maps.MapView;
import com.suke.widget.SwitchButton;

public abstract class MyFriendsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameMapContainer;

  /**
   * Included layouts are exposed as their own binding objects, so their views are reached through
   * layoutToolbar's fields rather than directly on this binding.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final LayoutToolbarInviteBinding layoutToolbarInvite;

  @NonNull
  public final LinearLayout llHideMap;

  @NonNull
  public final LinearLayout llMapContainer;

  @NonNull
  public final LinearLayout llShowMap;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchLive;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final TextView tvCancel;

  /**
   * Arguments follow the alphabetical field order; the distinct types of the two toolbar bindings
   * let the compiler catch a swap, while the three LinearLayout arguments can be mixed up without
   * any error.
   */
  protected MyFriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout frameMapContainer, LayoutToolbarBackBinding layoutToolbar,
      LayoutToolbarInviteBinding layoutToolbarInvite, LinearLayout llHideMap,
      LinearLayout llMapContainer, LinearLayout llShowMap, MapView map, RecyclerView recyclerView,
      SwitchButton switchLive, ImageView transparentImage, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.frameMapContainer = frameMapContainer;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarInvite = layoutToolbarInvite;
    this.llHideMap = llHideMap;
    this.llMapContainer = llMapContainer;
    this.llShowMap = llShowMap;
    this.map = map;
    this.recyclerView = recyclerView;
    this.switchLive = switchLive;
    this.transparentImage = transparentImage;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static MyFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<MyFriendsFragmentBinding>inflateInternal(inflater, R.layout.my_friends_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component, with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyFriendsFragmentBinding>inflateInternal(inflater, R.layout.my_friends_fragment, null, false, component);
  }

  public static MyFriendsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFriendsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from my_friends_fragment; the inherited static bind resolves
    // the binding for that layout id.
    return (MyFriendsFragmentBinding)bind(component, view, R.layout.my_friends_fragment);
  }
}
