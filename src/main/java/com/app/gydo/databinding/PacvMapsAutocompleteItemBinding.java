/*
 * Wraps the pacv_maps_autocomplete_item layout, whose root is itself a TextView with no child
 * views to look up, so bind only checks for null and casts.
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

public final class PacvMapsAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PacvMapsAutocompleteItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PacvMapsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacvMapsAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.pacv_maps_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacvMapsAutocompleteItemBinding bind(@NonNull View rootView) {
    // Without children there is no id to report, so a null root is named by the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new PacvMapsAutocompleteItemBinding((TextView) rootView);
  }
}
