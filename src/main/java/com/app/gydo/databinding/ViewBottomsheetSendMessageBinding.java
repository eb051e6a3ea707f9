/*
 * Declares typed, non-null view fields for the send-message bottom sheet on top of the data
 * binding runtime. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the view_bottomsheet_send_message layout. The data binding runtime
 * maps that layout to a concrete subclass and returns an instance of it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), while the ones taking a component are
 * deprecated.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

public abstract class ViewBottomsheetSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetSendMessage;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CardView cardMessageView;

  @NonNull
  public final EmojiconEditText etMessage;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final LinearLayout lyCamera;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCharacterount;

  @NonNull
  public final EmojiTextView tvEmoji1;

  @NonNull
  public final EmojiTextView tvEmoji2;

  @NonNull
  public final EmojiTextView tvEmoji3;

  @NonNull
  public final EmojiTextView tvEmoji4;

  @NonNull
  public final EmojiTextView tvEmoji5;

  @NonNull
  public final EmojiTextView tvEmoji6;

  @NonNull
  public final TextView tvUsername;

  /**
   * Subclasses pass in the views they have already located in the layout. _localFieldCount is the
   * number of observable fields the binding tracks, and it is handed on to ViewDataBinding.
   */
  protected ViewBottomsheetSendMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetSendMessage, Button btnSendMessage,
      Button btnSkip, CardView cardMessageView, EmojiconEditText etMessage, ImageView ivEmoji,
      ImageView ivGallery, LinearLayout lyCamera, RecyclerView recyclerView,
      TextView tvCharacterount, EmojiTextView tvEmoji1, EmojiTextView tvEmoji2,
      EmojiTextView tvEmoji3, EmojiTextView tvEmoji4, EmojiTextView tvEmoji5,
      EmojiTextView tvEmoji6, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSendMessage = bottomSheetSendMessage;
    this.btnSendMessage = btnSendMessage;
    this.btnSkip = btnSkip;
    this.cardMessageView = cardMessageView;
    this.etMessage = etMessage;
    this.ivEmoji = ivEmoji;
    this.ivGallery = ivGallery;
    this.lyCamera = lyCamera;
    this.recyclerView = recyclerView;
    this.tvCharacterount = tvCharacterount;
    this.tvEmoji1 = tvEmoji1;
    this.tvEmoji2 = tvEmoji2;
    this.tvEmoji3 = tvEmoji3;
    this.tvEmoji4 = tvEmoji4;
    this.tvEmoji5 = tvEmoji5;
    this.tvEmoji6 = tvEmoji6;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ViewBottomsheetSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which makes this the non-deprecated route to the
    // same inflation as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomsheetSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and wraps the result in the binding for that layout. The type argument fixes the return type
    // to this class.
    return ViewDataBinding.<ViewBottomsheetSendMessageBinding>inflateInternal(inflater, R.layout.view_bottomsheet_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomsheetSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomsheetSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout with no parent and no attachment.
    return ViewDataBinding.<ViewBottomsheetSendMessageBinding>inflateInternal(inflater, R.layout.view_bottomsheet_send_message, null, false, component);
  }

  public static ViewBottomsheetSendMessageBinding bind(@NonNull View view) {
    // Wraps an existing view that was inflated from view_bottomsheet_send_message, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomsheetSendMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the runtime which binding class to build for the view, and the cast
    // relies on that class being a subclass of this one.
    return (ViewBottomsheetSendMessageBinding)bind(component, view, R.layout.view_bottomsheet_send_message);
  }
}
