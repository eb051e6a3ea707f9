/*
 * Holds typed references to the eight views of the frg_user_login layout: a country code picker,
 * text fields, a submit button and text views. The binding is produced by the inflate overloads,
 * which end in inflateInternal with R.layout.frg_user_login, or by the bind overloads, which wrap
 * a view that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.hbb20.CountryCodePicker;

public abstract class FrgUserLoginBinding extends ViewDataBinding {
  /**
   * CountryCodePicker comes from the hbb20 library; reading the selected code from it is left to
   * calling code.
   */
  @NonNull
  public final CountryCodePicker ccp2;

  @NonNull
  public final EditText edtReferral;

  @NonNull
  public final EditText mob;

  @NonNull
  public final Button sub;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtPrv;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final EditText userEdit;

  /**
   * Two views of the same type can be swapped in the parameter list and still compile, so the
   * subclass has to keep this exact order.
   */
  protected FrgUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp2, EditText edtReferral, EditText mob, Button sub, TextView txtLogin,
      TextView txtPrv, TextView txtTerms, EditText userEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp2 = ccp2;
    this.edtReferral = edtReferral;
    this.mob = mob;
    this.sub = sub;
    this.txtLogin = txtLogin;
    this.txtPrv = txtPrv;
    this.txtTerms = txtTerms;
    this.userEdit = userEdit;
  }

  @NonNull
  public static FrgUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FrgUserLoginBinding>inflateInternal(inflater, R.layout.frg_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static FrgUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent, so the returned root view is detached until the
    // caller adds it.
    return ViewDataBinding.<FrgUserLoginBinding>inflateInternal(inflater, R.layout.frg_user_login, null, false, component);
  }

  public static FrgUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from frg_user_login.
    return (FrgUserLoginBinding)bind(component, view, R.layout.frg_user_login);
  }
}
