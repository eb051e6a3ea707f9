/*
 * Holds typed references to the five share icons of the sharing layout, rooted at a LinearLayout.
 * The inflate overloads inflate that layout and pass the root to bind. bind looks each icon up by
 * id in a fixed order and either builds the holder through the private constructor or throws on
 * the first absent id. Callers then take the views from the public fields and the tree from
 * getRoot.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class ActivitySharingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFBMessenger;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTwitter;

  private ActivitySharingScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmail,
      @NonNull ImageView ivFBMessenger, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivMessage, @NonNull ImageView ivTwitter) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivFBMessenger = ivFBMessenger;
    this.ivFacebook = ivFacebook;
    this.ivMessage = ivMessage;
    this.ivTwitter = ivTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the parent only supplies layout parameters. Attaching is
    // done by hand below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sharing_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingScreenBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception.
    int id;
    missingId: {
      // The lookups run in field order, so if both ivEmail and ivTwitter are absent, the message
      // names ivEmail.
      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFBMessenger;
      ImageView ivFBMessenger = rootView.findViewById(id);
      if (ivFBMessenger == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if the tree
      // contains all five ids.
      return new ActivitySharingScreenBinding((LinearLayout) rootView, ivEmail, ivFBMessenger,
          ivFacebook, ivMessage, ivTwitter);
    }
    // id still holds the last id tried, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
