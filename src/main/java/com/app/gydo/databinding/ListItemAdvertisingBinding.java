/*
 * Binds the views of the list_item_advertising layout: an AspectRatioImageView from the
 * com.app.gydoapp.custom package, a progress bar, a share-message text view and six image views
 * named for email, messaging and social services. The static inflate factories pass
 * R.layout.list_item_advertising to ViewDataBinding.inflateInternal, and bind passes the same id
 * to ViewDataBinding.bind. The returned object is cast to this type. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(), which keeps caller code to an inflater
 * and parent, or a view.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.app.gydoapp.custom.AspectRatioImageView;

/**
 * Abstract; the concrete subclass for this layout finds the views, and callers use only the
 * fields.
 */
public abstract class ListItemAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFBMessenger;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvShareMessage;

  /**
   * Nine views, stored in parameter order; several share the ImageView type, so the order is what
   * keeps each field matched to its view.
   */
  protected ListItemAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView image, ImageView ivEmail, ImageView ivFBMessenger, ImageView ivFacebook,
      ImageView ivInstagram, ImageView ivMessage, ImageView ivTwitter, ProgressBar progressBar,
      TextView tvShareMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivEmail = ivEmail;
    this.ivFBMessenger = ivFBMessenger;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivMessage = ivMessage;
    this.ivTwitter = ivTwitter;
    this.progressBar = progressBar;
    this.tvShareMessage = tvShareMessage;
  }

  @NonNull
  public static ListItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a RecyclerView adapter, a typical call passes the parent with attachToRoot false, letting
    // the RecyclerView add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAdvertisingBinding>inflateInternal(inflater, R.layout.list_item_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAdvertisingBinding>inflateInternal(inflater, R.layout.list_item_advertising, null, false, component);
  }

  @NonNull
  public static ListItemAdvertisingBinding bind(@NonNull View view) {
    // For an item view already inflated from list_item_advertising, such as one held by a view
    // holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ListItemAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAdvertisingBinding)bind(component, view, R.layout.list_item_advertising);
  }
}
