/*
 * Declares typed view fields for the view_alert_dialog layout under Android data binding. Besides
 * the title, message, image and close views, this layout has two buttons, btnOk and btnCancel, and
 * an llContent LinearLayout. Each static inflate and bind overload passes
 * R.layout.view_alert_dialog to ViewDataBinding, which maps the view tree and returns the concrete
 * subclass that fills these fields through the protected constructor.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public abstract class ViewAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout frameLayoutPopUp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivUserpic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CardView llMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by a subclass that has already located the views. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ViewAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, FrameLayout frameLayoutPopUp, ImageView ivClose,
      RoundedImageView ivUserpic, LinearLayout llContent, CardView llMain, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.frameLayoutPopUp = frameLayoutPopUp;
    this.ivClose = ivClose;
    this.ivUserpic = ivUserpic;
    this.llContent = llContent;
    this.llMain = llMain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_alert_dialog and attaches it to root only when attachToRoot is true. The
    // binding returned is for the newly inflated tree either way.
    return ViewDataBinding.<ViewAlertDialogBinding>inflateInternal(inflater, R.layout.view_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ViewAlertDialogBinding>inflateInternal(inflater, R.layout.view_alert_dialog, null, false, component);
  }

  public static ViewAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id given here, which is why the
    // result can be cast to ViewAlertDialogBinding.
    return (ViewAlertDialogBinding)bind(component, view, R.layout.view_alert_dialog);
  }
}
