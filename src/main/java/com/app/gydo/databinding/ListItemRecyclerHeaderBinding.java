/*
 * Binds a layout whose root is a single TextView, so getRoot and tvLabel return the same view
 * object. inflate creates the layout and passes its root to bind, which only checks for null and
 * casts.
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

public final class ListItemRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ListItemRecyclerHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the view is added to the parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecyclerHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here with the message "rootView" before any cast is attempted.
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException on this cast.
    TextView tvLabel = (TextView) rootView;

    return new ListItemRecyclerHeaderBinding((TextView) rootView, tvLabel);
  }
}
