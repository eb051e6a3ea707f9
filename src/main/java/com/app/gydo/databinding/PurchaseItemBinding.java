/*
 * Binds the purchase_item layout, whose root must be a LinearLayout, to seven typed child views: a
 * Button, a CircleImageView from the hdodenhof library and five TextViews. inflate creates the
 * view detached, optionally attaches it to a parent and passes the root to bind. bind resolves the
 * children by id in the order they are declared and stops at the first one it cannot find,
 * throwing with that id's resource name. The private constructor is reached only when all seven
 * were found.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDrinkPending;

  /**
   * The view with this id must be a CircleImageView, because assigning the findViewById result in
   * bind casts to that type; a plain ImageView would throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivVenuePic;

  /**
   * Looked up by R.id.p_time, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView pTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvRedeemed;

  @NonNull
  public final TextView tvVenueName;

  private PurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDrinkPending,
      @NonNull CircleImageView ivVenuePic, @NonNull TextView pTime, @NonNull TextView tvMessage,
      @NonNull TextView tvOffer, @NonNull TextView tvRedeemed, @NonNull TextView tvVenueName) {
    this.rootView = rootView;
    this.btnDrinkPending = btnDrinkPending;
    this.ivVenuePic = ivVenuePic;
    this.pTime = pTime;
    this.tvMessage = tvMessage;
    this.tvOffer = tvOffer;
    this.tvRedeemed = tvRedeemed;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root, which bind requires.
    View root = inflater.inflate(R.layout.purchase_item, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view; for
    // example, if tvOffer is absent, the first four lookups pass and the message names
    // R.id.tvOffer.
    int id;
    missingId: {
      id = R.id.btnDrinkPending;
      Button btnDrinkPending = rootView.findViewById(id);
      if (btnDrinkPending == null) {
        break missingId;
      }

      id = R.id.ivVenuePic;
      CircleImageView ivVenuePic = rootView.findViewById(id);
      if (ivVenuePic == null) {
        break missingId;
      }

      id = R.id.p_time;
      TextView pTime = rootView.findViewById(id);
      if (pTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvRedeemed;
      TextView tvRedeemed = rootView.findViewById(id);
      if (tvRedeemed == null) {
        break missingId;
      }

      id = R.id.tvVenueName;
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new PurchaseItemBinding((LinearLayout) rootView, btnDrinkPending, ivVenuePic, pTime,
          tvMessage, tvOffer, tvRedeemed, tvVenueName);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
