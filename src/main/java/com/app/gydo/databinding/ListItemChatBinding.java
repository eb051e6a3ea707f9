/*
 * Holds typed references to the views of the chat list item layout, in two parallel sets of the
 * same view kinds, one set with names ending in 1. Instances come only from the static inflate and
 * bind methods. These pass the layout id list_item_chat to ViewDataBinding, which builds the
 * concrete subclass registered for that layout. That subclass looks up the views and hands them to
 * the protected constructor. Overloads without a component argument fill in DataBindingUtil's
 * default component.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLeft;

  @NonNull
  public final RelativeLayout containerRight;

  @NonNull
  public final TextView ctDate;

  @NonNull
  public final TextView ctDate1;

  @NonNull
  public final TextView ctMessage;

  @NonNull
  public final TextView ctMessage1;

  @NonNull
  public final RoundedImageView ctPhoto;

  @NonNull
  public final RoundedImageView ctPhoto1;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPlay1;

  @NonNull
  public final RoundedImageView roundImageview;

  @NonNull
  public final RoundedImageView roundImageview1;

  /**
   * Receives views that the subclass has already looked up and only stores them, so each field
   * keeps the same view for the binding's whole life. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected ListItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLeft, RelativeLayout containerRight, TextView ctDate,
      TextView ctDate1, TextView ctMessage, TextView ctMessage1, RoundedImageView ctPhoto,
      RoundedImageView ctPhoto1, ImageView ivVideoPlay, ImageView ivVideoPlay1,
      RoundedImageView roundImageview, RoundedImageView roundImageview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.ctDate = ctDate;
    this.ctDate1 = ctDate1;
    this.ctMessage = ctMessage;
    this.ctMessage1 = ctMessage1;
    this.ctPhoto = ctPhoto;
    this.ctPhoto1 = ctPhoto1;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPlay1 = ivVideoPlay1;
    this.roundImageview = roundImageview;
    this.roundImageview1 = roundImageview1;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates list_item_chat and creates the binding registered for that layout id;
    // root, if given, supplies layout parameters even when the item is not attached.
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, null, false, component);
  }

  public static ListItemChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_chat instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from list_item_chat, so the library returns this
    // layout's binding.
    return (ListItemChatBinding)bind(component, view, R.layout.list_item_chat);
  }
}
