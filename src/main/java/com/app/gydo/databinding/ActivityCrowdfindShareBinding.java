/*
 * Holds typed, non-null references to the views of the activity_crowdfind_share layout: a header,
 * a share card with a row of image views, two alert groups and several texts and buttons. The
 * static inflate overloads create the tree from R.layout.activity_crowdfind_share, and the bind
 * overloads wrap a tree that already exists. The protected constructor only copies its arguments
 * into the public final fields. The lookup and casting happen in
 * ActivityCrowdfindShareBindingImpl, which passes the views in constructor order.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that the Impl subclass can fill the fields; callers hold this type and read the
 * views directly.
 */
public abstract class ActivityCrowdfindShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView cancelDrink;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFBMessenger;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivUser;

  /**
   * A RoundedImageView from the makeramen library rather than a plain ImageView, so its corner
   * settings are reachable through this field.
   */
  @NonNull
  public final RoundedImageView ivUserpic;

  /**
   * A CircleImageView from the hdodenhof library, typed separately from the plain ImageView fields
   * above.
   */
  @NonNull
  public final CircleImageView ivVenuePic;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as CardView, not LinearLayout, whatever its name suggests; casting it to LinearLayout
   * would fail.
   */
  @NonNull
  public final CardView llMain;

  @NonNull
  public final RelativeLayout relBuyFriendAlert;

  @NonNull
  public final RelativeLayout relExcellentAlert;

  @NonNull
  public final RelativeLayout relHeader;

  /**
   * Also a CardView, held apart from llMain so that the two cards can be handled independently.
   */
  @NonNull
  public final CardView shareContainer;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvHope;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * The parameters follow the alphabetical order of the fields, and many share a type, so a caller
   * that swaps two of the same type compiles fine but wires the wrong view.
   */
  protected ActivityCrowdfindShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView amount2, Button btnCopy, Button btnGotIt,
      Button btnOk, ImageView cancelDrink, ImageView ivBack, ImageView ivClose, ImageView ivEmail,
      ImageView ivFBMessenger, ImageView ivFacebook, ImageView ivMessage, ImageView ivTwitter,
      ImageView ivUser, RoundedImageView ivUserpic, CircleImageView ivVenuePic,
      LinearLayout layoutBottom, LinearLayout llContent, CardView llMain,
      RelativeLayout relBuyFriendAlert, RelativeLayout relExcellentAlert, RelativeLayout relHeader,
      CardView shareContainer, TextView tvDownload, TextView tvHope, TextView tvMessage,
      TextView tvMessage1, TextView tvTitle, TextView tvUsername) {
    // _localFieldCount is 0 from the Impl because this layout has no observed fields or includes.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amount2 = amount2;
    this.btnCopy = btnCopy;
    this.btnGotIt = btnGotIt;
    this.btnOk = btnOk;
    this.cancelDrink = cancelDrink;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEmail = ivEmail;
    this.ivFBMessenger = ivFBMessenger;
    this.ivFacebook = ivFacebook;
    this.ivMessage = ivMessage;
    this.ivTwitter = ivTwitter;
    this.ivUser = ivUser;
    this.ivUserpic = ivUserpic;
    this.ivVenuePic = ivVenuePic;
    this.layoutBottom = layoutBottom;
    this.llContent = llContent;
    this.llMain = llMain;
    this.relBuyFriendAlert = relBuyFriendAlert;
    this.relExcellentAlert = relExcellentAlert;
    this.relHeader = relHeader;
    this.shareContainer = shareContainer;
    this.tvDownload = tvDownload;
    this.tvHope = tvHope;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivityCrowdfindShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCrowdfindShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityCrowdfindShareBinding>inflateInternal(inflater, R.layout.activity_crowdfind_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrowdfindShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters until it is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCrowdfindShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached from any hierarchy.
    return ViewDataBinding.<ActivityCrowdfindShareBinding>inflateInternal(inflater, R.layout.activity_crowdfind_share, null, false, component);
  }

  /**
   * Wraps an activity_crowdfind_share tree that is already inflated instead of creating a new one.
   */
  public static ActivityCrowdfindShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @Deprecated
  public static ActivityCrowdfindShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class before the cast.
    return (ActivityCrowdfindShareBinding)bind(component, view, R.layout.activity_crowdfind_share);
  }
}
