/*
 * Declares typed view fields for the view_alert_checkbox layout under Android data binding, plus
 * the static entry points that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Each bind overload ends in
 * ViewDataBinding.bind, which maps the view tree and builds the concrete subclass, such as
 * ViewAlertCheckboxBindingImpl, that fills these fields through the protected constructor.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ViewAlertCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbSave;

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
   * Protected, so only a subclass that has already located the views can build an instance.
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ViewAlertCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, AppCompatCheckBox cbSave, FrameLayout frameLayoutPopUp, ImageView ivClose,
      RoundedImageView ivUserpic, CardView llMain, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbSave = cbSave;
    this.frameLayoutPopUp = frameLayoutPopUp;
    this.ivClose = ivClose;
    this.ivUserpic = ivUserpic;
    this.llMain = llMain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_alert_checkbox into root, attaching only if attachToRoot is true, and returns
    // the binding made for the new tree.
    return ViewDataBinding.<ViewAlertCheckboxBinding>inflateInternal(inflater, R.layout.view_alert_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so placing the returned root is left to the caller.
    return ViewDataBinding.<ViewAlertCheckboxBinding>inflateInternal(inflater, R.layout.view_alert_checkbox, null, false, component);
  }

  public static ViewAlertCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding class from the layout id passed
    // here, so view must be the root of a view_alert_checkbox tree.
    return (ViewAlertCheckboxBinding)bind(component, view, R.layout.view_alert_checkbox);
  }
}
