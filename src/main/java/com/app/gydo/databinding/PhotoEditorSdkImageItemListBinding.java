/*
 * Binds the photo_editor_sdk_image_item_list layout, whose root must be a RelativeLayout, to its
 * single ImageView child. The inflate overloads inflate the layout detached, optionally add it to
 * a parent and hand the root to bind. bind looks up the image view by id and throws, naming that
 * resource id, if it is absent. The root is returned both by getRoot and as photoEditorSdkImageRl.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class PhotoEditorSdkImageItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoEditorSdkImageIv;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout photoEditorSdkImageRl;

  private PhotoEditorSdkImageItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoEditorSdkImageIv, @NonNull RelativeLayout photoEditorSdkImageRl) {
    this.rootView = rootView;
    this.photoEditorSdkImageIv = photoEditorSdkImageIv;
    this.photoEditorSdkImageRl = photoEditorSdkImageRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorSdkImageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditorSdkImageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root instead of the parent.
    View root = inflater.inflate(R.layout.photo_editor_sdk_image_item_list, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditorSdkImageItemListBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so after a break id always equals
    // R.id.photo_editor_sdk_image_iv.
    missingId: {
      id = R.id.photo_editor_sdk_image_iv;
      ImageView photoEditorSdkImageIv = rootView.findViewById(id);
      if (photoEditorSdkImageIv == null) {
        break missingId;
      }

      // The root layout itself is exposed as photoEditorSdkImageRl
      RelativeLayout photoEditorSdkImageRl = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the view passed in is not a RelativeLayout.
      return new PhotoEditorSdkImageItemListBinding((RelativeLayout) rootView,
          photoEditorSdkImageIv, photoEditorSdkImageRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
