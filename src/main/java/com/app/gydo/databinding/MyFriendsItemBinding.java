/*
 * Holds typed references to the views of the my_friends_item row: a LinearLayout root with a
 * buy_drink Button, chat and info icons, a circular user image, an info container, a progress bar
 * and two text views. inflate produces the row without attaching it, adds it to the parent when
 * asked and passes it to bind. bind resolves the eight children in order and returns the binding
 * only when all exist; the first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyDrink;

  @NonNull
  public final TextView fName;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  private MyFriendsItemBinding(@NonNull LinearLayout rootView, @NonNull Button buyDrink,
      @NonNull TextView fName, @NonNull ImageView ivChat, @NonNull ImageView ivInfo,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.buyDrink = buyDrink;
    this.fName = fName;
    this.ivChat = ivChat;
    this.ivInfo = ivInfo;
    this.ivUser = ivUser;
    this.llInfo = llInfo;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false inflate returns the
    // row, which bind needs as its root.
    View root = inflater.inflate(R.layout.my_friends_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both buy_drink and tvInfo are absent,
      // the message names buy_drink.
      id = R.id.buy_drink;
      Button buyDrink = rootView.findViewById(R.id.buy_drink);
      if (buyDrink == null) {
        break missingId;
      }

      id = R.id.f_name;
      TextView fName = rootView.findViewById(R.id.f_name);
      if (fName == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(R.id.ivChat);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = rootView.findViewById(R.id.ivInfo);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = rootView.findViewById(R.id.ivUser);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(R.id.llInfo);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root fails with ClassCastException.
      return new MyFriendsItemBinding((LinearLayout) rootView, buyDrink, fName, ivChat, ivInfo,
          ivUser, llInfo, progressBar, tvInfo);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
