/*
 * Declares the signup screen's binding type, with nine public final view fields, each set once by
 * a subclass through the constructor. Static factories inflate or bind
 * R.layout.activity_user_signup. Every inflate overload ends in inflateInternal and every bind
 * overload ends in the superclass bind. The forms without a component argument supply
 * DataBindingUtil's default component.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserSignupBinding extends ViewDataBinding {
  @NonNull
  public final TextView congratulation;

  @NonNull
  public final FrameLayout frameLayoutPopUp;

  @NonNull
  public final RoundedImageView info;

  /**
   * Holds the nested binding of the included toolbar layout, not a plain view, so its own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final RelativeLayout llSuccess;

  @NonNull
  public final Button next;

  @NonNull
  public final FrameLayout signupFrame;

  @NonNull
  public final CircleImageView userImageProfile;

  @NonNull
  public final CircleImageView userImageProfile1;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; the
   * implementation passes 1, for the toolbar.
   */
  protected ActivityUserSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView congratulation, FrameLayout frameLayoutPopUp, RoundedImageView info,
      LayoutToolbarBackBinding layoutToolbar, RelativeLayout llSuccess, Button next,
      FrameLayout signupFrame, CircleImageView userImageProfile, CircleImageView userImageProfile1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congratulation = congratulation;
    this.frameLayoutPopUp = frameLayoutPopUp;
    this.info = info;
    this.layoutToolbar = layoutToolbar;
    this.llSuccess = llSuccess;
    this.next = next;
    this.signupFrame = signupFrame;
    this.userImageProfile = userImageProfile;
    this.userImageProfile1 = userImageProfile1;
  }

  @NonNull
  public static ActivityUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_user_signup through ViewDataBinding and returns its binding typed as this
    // class; root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityUserSignupBinding>inflateInternal(inflater, R.layout.activity_user_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, leaving it to the caller to place the returned root
    // view.
    return ViewDataBinding.<ActivityUserSignupBinding>inflateInternal(inflater, R.layout.activity_user_signup, null, false, component);
  }

  @NonNull
  public static ActivityUserSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the binding created for the existing view is the one for
    // activity_user_signup, then casts it to this type.
    return (ActivityUserSignupBinding)bind(component, view, R.layout.activity_user_signup);
  }
}
