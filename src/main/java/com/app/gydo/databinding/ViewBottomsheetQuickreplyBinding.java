/*
 * Holds typed references to the views of the quick-reply bottom sheet layout. inflate builds the
 * view tree from the layout resource and hands it to bind. bind looks up each child by ID and
 * throws as soon as one is absent. The root view itself serves as the bottomSheet field.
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
import com.app.gydoapp.custom.BottomSheetListView;

public final class ViewBottomsheetQuickreplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BottomSheetListView listViewBtmSheet;

  private ViewBottomsheetQuickreplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivClose,
      @NonNull BottomSheetListView listViewBtmSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivClose = ivClose;
    this.listViewBtmSheet = listViewBtmSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetQuickreplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetQuickreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here. The root is added to parent by hand only when
    // attachToParent is true, and bind runs in either case.
    View root = inflater.inflate(R.layout.view_bottomsheet_quickreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetQuickreplyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id holding the
    // resource ID that was looked up last.
    missingId: {
      // The root must itself be a LinearLayout: it is cast, not searched for, so rootView and
      // bottomSheet are the same object.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listViewBtmSheet;
      BottomSheetListView listViewBtmSheet = rootView.findViewById(R.id.listViewBtmSheet);
      if (listViewBtmSheet == null) {
        break missingId;
      }

      return new ViewBottomsheetQuickreplyBinding((LinearLayout) rootView, bottomSheet, ivClose,
          listViewBtmSheet);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing ivClose
    // produces a message naming the ivClose ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
