/*
 * Declares the data-binding holder for the login layout. It holds three text inputs, a
 * country-code picker, a PinView, three buttons, five text views, two images, two containers and
 * an included toolbar kept as its own LayoutToolbarBackBinding. A subclass supplies all of these
 * through the protected constructor, which forwards the component, root and local field count to
 * the superclass and stores the rest. The static inflate and bind overloads reach the data-binding
 * library with the login layout id, using the default component when none is given.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.app.gydoapp.pinview.PinView;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ImageView imgBg;

  /**
   * This field is a binding, not a view, so the toolbar's views are reached through that binding
   * rather than as fields here.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RelativeLayout lyOtp;

  @NonNull
  public final EditText mob;

  @NonNull
  public final CountryCodePicker picker;

  @NonNull
  public final PinView pinView2;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final Button sub;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtPrv;

  @NonNull
  public final TextView txtSignup;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTwo;

  @NonNull
  public final CircleImageView userImageProfile;

  /**
   * Arguments arrive in field-name order, so a subclass must pass each view in the matching
   * position. resendBtn, sub and submitBtn are all Button, and edtPass, edtUserName and mob are
   * all EditText, so swapping two of them still compiles.
   */
  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPass, EditText edtUserName, ImageView imgBg, LayoutToolbarBackBinding layoutToolbar,
      LinearLayout lyMain, RelativeLayout lyOtp, EditText mob, CountryCodePicker picker,
      PinView pinView2, Button resendBtn, Button sub, Button submitBtn, TextView txtOne,
      TextView txtPrv, TextView txtSignup, TextView txtTerms, TextView txtTwo,
      CircleImageView userImageProfile) {
    // Only _bindingComponent, _root and _localFieldCount go to the superclass; every other
    // argument is stored as given, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPass = edtPass;
    this.edtUserName = edtUserName;
    this.imgBg = imgBg;
    this.layoutToolbar = layoutToolbar;
    this.lyMain = lyMain;
    this.lyOtp = lyOtp;
    this.mob = mob;
    this.picker = picker;
    this.pinView2 = pinView2;
    this.resendBtn = resendBtn;
    this.sub = sub;
    this.submitBtn = submitBtn;
    this.txtOne = txtOne;
    this.txtPrv = txtPrv;
    this.txtSignup = txtSignup;
    this.txtTerms = txtTerms;
    this.txtTwo = txtTwo;
    this.userImageProfile = userImageProfile;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_user_login and returns the binding it creates for it; root and
    // attachToRoot are passed through.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that never attaches: a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, null, false, component);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_user_login; a binding of any other type fails
    // it.
    return (ActivityUserLoginBinding)bind(component, view, R.layout.activity_user_login);
  }
}
