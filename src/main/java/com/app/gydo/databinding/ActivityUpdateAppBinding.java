/*
 * Wraps the update-app layout with its RelativeLayout root and one button. The holder comes from
 * inflate, which hands the new tree to bind, or from bind on an existing tree, which throws when
 * the button's id is absent.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  private ActivityUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateNow) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater so that root stays the layout's own root
    // view.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // The view is required; a missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnUpdateNow;
      Button btnUpdateNow = rootView.findViewById(id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      // Any root type other than RelativeLayout fails this cast.
      return new ActivityUpdateAppBinding((RelativeLayout) rootView, btnUpdateNow);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
