/*
 * Holds typed references to the views of the my_friends_item3 row, a LinearLayout root with seven
 * required children, among them a profile_p FrameLayout and a progress_bar ProgressBar. inflate
 * creates the row unattached, adds it to the parent only on request and delegates to bind. bind
 * checks the children in field order and stops at the first one absent, throwing a
 * NullPointerException that names it; otherwise it returns a binding whose fields are all
 * non-null.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFriendsItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fName;

  @NonNull
  public final CircleImageView ivGydoFriend;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout profileP;

  @NonNull
  public final ProgressBar progressBar;

  private MyFriendsItem3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView fName, @NonNull CircleImageView ivGydoFriend,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llInfo,
      @NonNull FrameLayout profileP, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.fName = fName;
    this.ivGydoFriend = ivGydoFriend;
    this.ivUser = ivUser;
    this.llInfo = llInfo;
    this.profileP = profileP;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFriendsItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendsItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the returned view; attaching is done
    // separately below so bind always receives the row root.
    View root = inflater.inflate(R.layout.my_friends_item3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendsItem3Binding bind(@NonNull View rootView) {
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

      id = R.id.profile_p;
      FrameLayout profileP = rootView.findViewById(R.id.profile_p);
      if (profileP == null) {
        break missingId;
      }

      // The id here is progress_bar, not progressBar as in the second row layout; the field is
      // still named progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the row's root type; another type fails with
      // ClassCastException.
      return new MyFriendsItem3Binding((LinearLayout) rootView, container, fName, ivGydoFriend,
          ivUser, llInfo, profileP, progressBar);
    }
    // id still holds the lookup that failed; e.g. a row without profile_p yields a message naming
    // the R.id.profile_p resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
