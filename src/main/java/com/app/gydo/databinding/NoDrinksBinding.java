/*
 * Holds typed references to the views of the no_drinks layout, whose root is a NestedScrollView
 * containing a card, three image views and two LinearLayouts. inflate creates the layout
 * unattached, attaches it to the parent only on request and delegates to bind. bind resolves the
 * six children in order, throwing a NullPointerException that names the first absent one;
 * otherwise it returns a binding with every field set.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

public final class NoDrinksBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final LinearLayout lyOptions;

  @NonNull
  public final LinearLayout topLy;

  private NoDrinksBinding(@NonNull NestedScrollView rootView, @NonNull CardView card,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivMessage, @NonNull ImageView ivTwitter,
      @NonNull LinearLayout lyOptions, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.card = card;
    this.ivFacebook = ivFacebook;
    this.ivMessage = ivMessage;
    this.ivTwitter = ivTwitter;
    this.lyOptions = lyOptions;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, not the inner top_ly layout.
    return rootView;
  }

  @NonNull
  public static NoDrinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDrinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the scroll root that bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.no_drinks, parent, false);
    if (attachToParent) {
      // A null parent here fails when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDrinksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(R.id.ivFacebook);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(R.id.ivMessage);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(R.id.ivTwitter);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ly_options;
      LinearLayout lyOptions = rootView.findViewById(R.id.ly_options);
      if (lyOptions == null) {
        break missingId;
      }

      id = R.id.top_ly;
      LinearLayout topLy = rootView.findViewById(R.id.top_ly);
      if (topLy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; otherwise a ClassCastException
      // is thrown after all children were found.
      return new NoDrinksBinding((NestedScrollView) rootView, card, ivFacebook, ivMessage, ivTwitter,
          lyOptions, topLy);
    }
    // id is the lookup that failed, e.g. R.id.ly_options if that layout is absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
