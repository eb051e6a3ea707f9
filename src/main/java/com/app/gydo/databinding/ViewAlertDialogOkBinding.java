/*
 * Declares typed view fields for the view_alert_dialog_ok layout, which has a single btnSubmit
 * button alongside its title, message, image and close views. Each static inflate overload reaches
 * ViewDataBinding.inflateInternal, and each bind overload reaches ViewDataBinding.bind, with
 * R.layout.view_alert_dialog_ok. ViewDataBinding then creates the concrete subclass, which fills
 * the fields through the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ViewAlertDialogOkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout frameLayoutPopUp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivUserpic;

  @NonNull
  public final CardView llMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so instances come only from a subclass that passes the views it has already found.
   * _localFieldCount sets the size of ViewDataBinding's observed-field tracking.
   */
  protected ViewAlertDialogOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, FrameLayout frameLayoutPopUp, ImageView ivClose, RoundedImageView ivUserpic,
      CardView llMain, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.frameLayoutPopUp = frameLayoutPopUp;
    this.ivClose = ivClose;
    this.ivUserpic = ivUserpic;
    this.llMain = llMain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewAlertDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_alert_dialog_ok into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ViewAlertDialogOkBinding>inflateInternal(inflater, R.layout.view_alert_dialog_ok, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertDialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is left detached.
    return ViewDataBinding.<ViewAlertDialogOkBinding>inflateInternal(inflater, R.layout.view_alert_dialog_ok, null, false, component);
  }

  public static ViewAlertDialogOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertDialogOkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind creates the binding class that belongs to the
    // layout id passed here.
    return (ViewAlertDialogOkBinding)bind(component, view, R.layout.view_alert_dialog_ok);
  }
}
