/*
 * Holds typed, non-null references to the views of the activity_crowdfind_this_drink layout: user
 * images and texts, three payment-labelled controls, an overlap image and a bottom group. The
 * static inflate overloads build the tree from R.layout.activity_crowdfind_this_drink, and the
 * bind overloads wrap one that already exists. The protected constructor only stores the views
 * that ActivityCrowdfindThisDrinkBindingImpl finds and passes in order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, with the Impl subclass supplying the views; callers read the public fields after
 * inflating or binding.
 */
public abstract class ActivityCrowdfindThisDrinkBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, not Button, so click handling goes on the layout group itself.
   */
  @NonNull
  public final LinearLayout btnGooglePay;

  @NonNull
  public final Button btnSnapScan;

  @NonNull
  public final Button btnZapper;

  /**
   * A LinearLayout in this layout, while the share layout's cancelDrink is an ImageView, even
   * though both come from R.id.cancel_drink.
   */
  @NonNull
  public final LinearLayout cancelDrink;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final CircleImageView ivVenuePic;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView overlapImage;

  /**
   * Maps to R.id.rl_main, so the id and field names differ in style.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDrinkname;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUsername;

  /**
   * The arguments follow the field order; several share a type, so swapping two of them still
   * compiles but binds the wrong view.
   */
  protected ActivityCrowdfindThisDrinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnGooglePay, Button btnSnapScan, Button btnZapper,
      LinearLayout cancelDrink, ImageView ivUser, ImageView ivUserImg,
      CircleImageView ivVenuePic, LinearLayout layoutBottom, ImageView overlapImage,
      RelativeLayout rlMain, TextView tvDrinkname, TextView tvReason, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePay = btnGooglePay;
    this.btnSnapScan = btnSnapScan;
    this.btnZapper = btnZapper;
    this.cancelDrink = cancelDrink;
    this.ivUser = ivUser;
    this.ivUserImg = ivUserImg;
    this.ivVenuePic = ivVenuePic;
    this.layoutBottom = layoutBottom;
    this.overlapImage = overlapImage;
    this.rlMain = rlMain;
    this.tvDrinkname = tvDrinkname;
    this.tvReason = tvReason;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivityCrowdfindThisDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCrowdfindThisDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is left
    // unattached.
    return ViewDataBinding.<ActivityCrowdfindThisDrinkBinding>inflateInternal(inflater, R.layout.activity_crowdfind_this_drink, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrowdfindThisDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static ActivityCrowdfindThisDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view.
    return ViewDataBinding.<ActivityCrowdfindThisDrinkBinding>inflateInternal(inflater, R.layout.activity_crowdfind_this_drink, null, false, component);
  }

  /**
   * Wraps an already inflated activity_crowdfind_this_drink tree instead of inflating a new one.
   */
  public static ActivityCrowdfindThisDrinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @Deprecated
  public static ActivityCrowdfindThisDrinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create before the cast.
    return (ActivityCrowdfindThisDrinkBinding)bind(component, view, R.layout.activity_crowdfind_this_drink);
  }
}
