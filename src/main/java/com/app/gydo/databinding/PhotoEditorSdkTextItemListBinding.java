/*
 * Binds the photo_editor_sdk_text_item_list layout, whose root is itself the single TextView, so
 * bind needs no child lookup. inflate creates the view detached, optionally adds it to a parent
 * and passes it to bind. bind casts the root and uses it both as getRoot and as
 * photoEditorSdkTextTv.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class PhotoEditorSdkTextItemListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView photoEditorSdkTextTv;

  private PhotoEditorSdkTextItemListBinding(@NonNull TextView rootView,
      @NonNull TextView photoEditorSdkTextTv) {
    this.rootView = rootView;
    this.photoEditorSdkTextTv = photoEditorSdkTextTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorSdkTextItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditorSdkTextItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_editor_sdk_text_item_list, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditorSdkTextItemListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // be stored as the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView photoEditorSdkTextTv = (TextView) rootView;

    return new PhotoEditorSdkTextItemListBinding((TextView) rootView, photoEditorSdkTextTv);
  }
}
