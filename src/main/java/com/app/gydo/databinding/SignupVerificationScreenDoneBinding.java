/*
 * Declares the typed fields for the signup_verification_screen_done data-binding layout and the
 * static factories for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking versions, which ask
 * ViewDataBinding to inflate or bind R.layout.signup_verification_screen_done. A subclass fills
 * the thirteen fields through the protected constructor; none of them is an included binding.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.app.gydoapp.pinview.PinView;

public abstract class SignupVerificationScreenDoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as PinView from the com.app.gydoapp.pinview package, a different package root from
   * com.app.gydo.
   */
  @NonNull
  public final PinView pinView2;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * txt1 through txt6 are six separate EditText references, held apart from pinView2.
   */
  @NonNull
  public final EditText txt1;

  @NonNull
  public final EditText txt2;

  @NonNull
  public final EditText txt3;

  @NonNull
  public final EditText txt4;

  @NonNull
  public final EditText txt5;

  @NonNull
  public final EditText txt6;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTwo;

  /**
   * Arguments are assigned by position, so swapping two parameters of the same type, such as txt2
   * and txt3, would silently swap the fields with no error.
   */
  protected SignupVerificationScreenDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView imgBg, PinView pinView2, Button resendBtn,
      Button submitBtn, EditText txt1, EditText txt2, EditText txt3, EditText txt4, EditText txt5,
      EditText txt6, TextView txtOne, TextView txtTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgBg = imgBg;
    this.pinView2 = pinView2;
    this.resendBtn = resendBtn;
    this.submitBtn = submitBtn;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
  }

  @NonNull
  public static SignupVerificationScreenDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and in that case attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupVerificationScreenDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupVerificationScreenDoneBinding>inflateInternal(inflater, R.layout.signup_verification_screen_done, root, attachToRoot, component);
  }

  @NonNull
  public static SignupVerificationScreenDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupVerificationScreenDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<SignupVerificationScreenDoneBinding>inflateInternal(inflater, R.layout.signup_verification_screen_done, null, false, component);
  }

  public static SignupVerificationScreenDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupVerificationScreenDoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from signup_verification_screen_done, because the
    // base bind works from that layout id.
    return (SignupVerificationScreenDoneBinding)bind(component, view, R.layout.signup_verification_screen_done);
  }
}
