/*
 * Holds typed references to the views of the my_friends_item2 row, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout unattached, optionally add it to the parent, then hand
 * it to bind. bind looks up eight child views by id and builds the binding only if every one is
 * found; the first absent view ends the search with a NullPointerException naming that view's
 * resource.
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
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFriendsItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fName;

  @NonNull
  public final CircleImageView ivGydoFriend;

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

  private MyFriendsItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView fName, @NonNull CircleImageView ivGydoFriend, @NonNull ImageView ivInfo,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.container = container;
    this.fName = fName;
    this.ivGydoFriend = ivGydoFriend;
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
  public static MyFriendsItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendsItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the row itself rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.my_friends_item2, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendsItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.f_name;
      TextView fName = rootView.findViewById(R.id.f_name);
      if (fName == null) {
        break missingId;
      }

      id = R.id.ivGydoFriend;
      CircleImageView ivGydoFriend = rootView.findViewById(R.id.ivGydoFriend);
      if (ivGydoFriend == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast expects the row root to be a LinearLayout; any other root type fails here with a
      // ClassCastException after all children were found.
      return new MyFriendsItem2Binding((LinearLayout) rootView, container, fName, ivGydoFriend,
          ivInfo, ivUser, llInfo, progressBar, tvInfo);
    }
    // Reached only through a break, with id holding the failed lookup: if f_name is absent, id is
    // R.id.f_name and the message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
