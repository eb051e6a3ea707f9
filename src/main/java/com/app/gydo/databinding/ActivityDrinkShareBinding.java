/*
 * Exposes the views of the activity_drink_share layout as typed public final fields, one per view
 * with an id, and offers static inflate and bind methods that produce an instance for that layout.
 * Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_drink_share. The concrete subclass the library creates then fills the fields
 * through the protected constructor. No included layout binding is held, only plain views.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityDrinkShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as RoundedImageView from com.makeramen.roundedimageview rather than as a plain
   * ImageView.
   */
  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final LinearLayout llHowBuyDrink;

  @NonNull
  public final LinearLayout llHowEnterDrinkCode;

  /**
   * Despite the ll prefix this field is a CardView, matching the cast the subclass applies to its
   * slot.
   */
  @NonNull
  public final CardView llMain;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llYoutube;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView txtDrink;

  /**
   * The subclass has to pass views in this exact parameter order; several arguments share a type,
   * such as five TextViews, so a swap would still compile.
   */
  protected ActivityDrinkShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy, Button btnGotIt, ImageView ivClose, ImageView ivEmail, ImageView ivMessage,
      RoundedImageView ivUser, LinearLayout llHowBuyDrink, LinearLayout llHowEnterDrinkCode,
      CardView llMain, LinearLayout llShare, LinearLayout llYoutube, TextView tvCopy,
      TextView tvDownload, TextView tvInstruction, TextView tvUsername, TextView txtDrink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.ivUser = ivUser;
    this.llHowBuyDrink = llHowBuyDrink;
    this.llHowEnterDrinkCode = llHowEnterDrinkCode;
    this.llMain = llMain;
    this.llShare = llShare;
    this.llYoutube = llYoutube;
    this.tvCopy = tvCopy;
    this.tvDownload = tvDownload;
    this.tvInstruction = tvInstruction;
    this.tvUsername = tvUsername;
    this.txtDrink = txtDrink;
  }

  @NonNull
  public static ActivityDrinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkShareBinding>inflateInternal(inflater, R.layout.activity_drink_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkShareBinding>inflateInternal(inflater, R.layout.activity_drink_share, null, false, component);
  }

  public static ActivityDrinkShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the cast assumes view came from
    // activity_drink_share.
    return (ActivityDrinkShareBinding)bind(component, view, R.layout.activity_drink_share);
  }
}
