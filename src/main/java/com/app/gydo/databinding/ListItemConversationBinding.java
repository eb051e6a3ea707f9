/*
 * Typed holder for the views of a conversation list item, built by the data-binding library rather
 * than by hand. The static inflate and bind methods pass the layout id list_item_conversation to
 * ViewDataBinding, which creates the registered concrete subclass. That subclass looks up the
 * views and passes them to the protected constructor. Overloads lacking a component argument fill
 * in DataBindingUtil's default component.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView ivDot;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores the views it is given; ListItemConversationBindingImpl passes the item's root
   * layout as container and the children as the rest.
   */
  protected ListItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView ivDot, ImageView ivMediaType, CircleImageView ivUser,
      ProgressBar progressBar, TextView tvDate, TextView tvLastMessage, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivDot = ivDot;
    this.ivMediaType = ivMediaType;
    this.ivUser = ivUser;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvLastMessage = tvLastMessage;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, provides layout parameters to the inflated item even if it is not
    // attached.
    return ViewDataBinding.<ListItemConversationBinding>inflateInternal(inflater, R.layout.list_item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the item comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListItemConversationBinding>inflateInternal(inflater, R.layout.list_item_conversation, null, false, component);
  }

  public static ListItemConversationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_conversation rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from list_item_conversation, so the library returns this
    // layout's binding.
    return (ListItemConversationBinding)bind(component, view, R.layout.list_item_conversation);
  }
}
