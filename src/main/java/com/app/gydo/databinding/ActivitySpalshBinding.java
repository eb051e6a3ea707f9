/*
 * Gives the splash layout a typed holder with its RelativeLayout root and one text view for the
 * version code, built by bind either after inflate or directly from an existing view tree.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class ActivitySpalshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtVersionCode;

  private ActivitySpalshBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtVersionCode) {
    this.rootView = rootView;
    this.txtVersionCode = txtVersionCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so the inflater returns the layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_spalsh, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpalshBinding bind(@NonNull View rootView) {
    // The view is required; a missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.txtVersionCode;
      TextView txtVersionCode = rootView.findViewById(id);
      if (txtVersionCode == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type fails this cast.
      return new ActivitySpalshBinding((RelativeLayout) rootView, txtVersionCode);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
