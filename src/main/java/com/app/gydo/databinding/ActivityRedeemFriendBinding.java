/*
 * Declares the views of the redeem layout that the data binding runtime exposes, as final fields
 * set once through the protected constructor. The class is abstract, so every instance is a
 * subclass whose constructor supplies the views and its count of observed local fields. All
 * inflate and bind overloads end in ViewDataBinding's static inflateInternal or bind for the
 * activity_redeem_friend layout. Overloads without a component argument pass DataBindingUtil's
 * default component, and the deprecated ones take it as a plain Object.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRedeemFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClaimMyDrink;

  @NonNull
  public final Button btnMyWallet;

  @NonNull
  public final CountryCodePicker ccp2;

  @NonNull
  public final EditText edtReferral;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final LinearLayout llCreateCardView;

  @NonNull
  public final LinearLayout lyCardCreated;

  @NonNull
  public final LinearLayout lyCreateAccount;

  @NonNull
  public final LinearLayout lyDrink;

  @NonNull
  public final LinearLayout lyGoogleButton;

  @NonNull
  public final LinearLayout lyMyWallet;

  @NonNull
  public final LinearLayout lyName1;

  @NonNull
  public final EditText mob;

  @NonNull
  public final Button sub;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final LinearLayout tvBuyWithGooglePay;

  @NonNull
  public final LinearLayout tvBuyWithGooglePay1;

  @NonNull
  public final TextView tvFriendName2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView txtCreateAccount;

  @NonNull
  public final TextView txtPrv;

  @NonNull
  public final TextView txtRedeem;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final EditText userEdit;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its array of
   * observed-field listeners from it.
   */
  protected ActivityRedeemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClaimMyDrink, Button btnMyWallet, CountryCodePicker ccp2, EditText edtReferral,
      ImageView ivClose, CircleImageView ivUserImage, LinearLayout llCardContainer,
      LinearLayout llCreateCardView, LinearLayout lyCardCreated, LinearLayout lyCreateAccount,
      LinearLayout lyDrink, LinearLayout lyGoogleButton, LinearLayout lyMyWallet,
      LinearLayout lyName1, EditText mob, Button sub, TextView tvAmount2,
      LinearLayout tvBuyWithGooglePay, LinearLayout tvBuyWithGooglePay1, TextView tvFriendName2,
      TextView tvPrice, TextView txtCreateAccount, TextView txtPrv, TextView txtRedeem,
      TextView txtSignUp, TextView txtTerms, EditText userEdit, ViewPager viewpager) {
    // The superclass is set up first; the view fields are assigned afterward and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimMyDrink = btnClaimMyDrink;
    this.btnMyWallet = btnMyWallet;
    this.ccp2 = ccp2;
    this.edtReferral = edtReferral;
    this.ivClose = ivClose;
    this.ivUserImage = ivUserImage;
    this.llCardContainer = llCardContainer;
    this.llCreateCardView = llCreateCardView;
    this.lyCardCreated = lyCardCreated;
    this.lyCreateAccount = lyCreateAccount;
    this.lyDrink = lyDrink;
    this.lyGoogleButton = lyGoogleButton;
    this.lyMyWallet = lyMyWallet;
    this.lyName1 = lyName1;
    this.mob = mob;
    this.sub = sub;
    this.tvAmount2 = tvAmount2;
    this.tvBuyWithGooglePay = tvBuyWithGooglePay;
    this.tvBuyWithGooglePay1 = tvBuyWithGooglePay1;
    this.tvFriendName2 = tvFriendName2;
    this.tvPrice = tvPrice;
    this.txtCreateAccount = txtCreateAccount;
    this.txtPrv = txtPrv;
    this.txtRedeem = txtRedeem;
    this.txtSignUp = txtSignUp;
    this.txtTerms = txtTerms;
    this.userEdit = userEdit;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityRedeemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityRedeemFriendBinding>inflateInternal(inflater, R.layout.activity_redeem_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedeemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form supplies the default component and ends in the overload below, with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is not attached and the root's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityRedeemFriendBinding>inflateInternal(inflater, R.layout.activity_redeem_friend, null, false, component);
  }

  @NonNull
  public static ActivityRedeemFriendBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this class; it is
    // called with the layout id activity_redeem_friend.
    return (ActivityRedeemFriendBinding)bind(component, view, R.layout.activity_redeem_friend);
  }
}
