/*
 * Gives typed access to the views of an invite-user list item whose root is a CardView, looked up
 * by id in bind. inflate creates the item detached, adds it to the parent if asked, then binds it.
 * bind checks the three children in order and throws on the first one missing, naming its
 * resource. lyRoot needs no lookup because it is the root card itself.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class ListItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final CardView lyRoot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private: instances come only from bind, so no field is null.
   */
  private ListItemInviteUserBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
      @NonNull CardView lyRoot, @NonNull TextView tvPhone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lyRoot = lyRoot;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same object as lyRoot.
    return rootView;
  }

  @NonNull
  public static ListItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item is detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the card itself;
    // adding it afterwards with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInviteUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(R.id.ivCheck);
      if (ivCheck == null) {
        break missingId;
      }

      // The root serves as lyRoot; the cast throws ClassCastException if the root is not a
      // CardView.
      CardView lyRoot = (CardView) rootView;

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(R.id.tvUsername);
      if (tvUsername == null) {
        break missingId;
      }

      return new ListItemInviteUserBinding((CardView) rootView, ivCheck, lyRoot, tvPhone,
          tvUsername);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
