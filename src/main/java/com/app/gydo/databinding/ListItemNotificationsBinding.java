/*
 * Wraps the views of the notification list item in one object so callers reach the gift button,
 * the date and message texts, a second text and the image pager through fields instead of repeated
 * lookups. Both inflate overloads create the layout and hand its root to bind. bind finds each
 * child by id, stops at the first one that is absent, and builds the instance only after all five
 * are found, so a returned binding always holds every view. The root must be a LinearLayout.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

public final class ListItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGiftGydo;

  @NonNull
  public final EmojiAppCompatTextView tvDate;

  @NonNull
  public final EmojiAppCompatTextView tvMessage;

  @NonNull
  public final EmojiAppCompatTextView vMess2;

  @NonNull
  public final ViewPager viewPagerImages;

  private ListItemNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Button btnGiftGydo,
      @NonNull EmojiAppCompatTextView tvDate, @NonNull EmojiAppCompatTextView tvMessage,
      @NonNull EmojiAppCompatTextView vMess2, @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnGiftGydo = btnGiftGydo;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.vMess2 = vMess2;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it; the view is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw, which
    // is the only way to reach it; the label and the String named missingId below share a name but
    // live in separate Java namespaces.
    missingId: {
      id = R.id.btnGiftGydo;
      Button btnGiftGydo = rootView.findViewById(id);
      if (btnGiftGydo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      EmojiAppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      EmojiAppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_mess2;
      EmojiAppCompatTextView vMess2 = rootView.findViewById(id);
      if (vMess2 == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = rootView.findViewById(id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemNotificationsBinding((LinearLayout) rootView, btnGiftGydo, tvDate,
          tvMessage, vMess2, viewPagerImages);
    }
    // Example: if tvMessage is absent, id still holds R.id.tvMessage from its last assignment, so
    // that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
