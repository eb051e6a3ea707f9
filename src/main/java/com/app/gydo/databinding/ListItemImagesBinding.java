/*
 * Exposes the two child views of an image list item whose root is a FrameLayout, found by id in
 * bind. inflate always creates the view detached and, if asked, adds it to the parent before
 * binding, so bind receives the item's own root. A missing child makes bind throw with that view's
 * resource name.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only bind calls this, after checking that both views exist.
   */
  private ListItemImagesBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView imageView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here; because the view is added by hand below, a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id tracks the lookup in progress so the error names the view that is missing.
      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ListItemImagesBinding((FrameLayout) rootView, imageView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
