/*
 * Holds typed references to the views of the fragment_support layout: text fields, a spinner, text
 * views and a toolbar that is included from layout_toolbar_back. The toolbar is exposed as its own
 * LayoutToolbarBackBinding, not as a plain view. Instances come from the inflate overloads, which
 * end in inflateInternal with R.layout.fragment_support, or from the bind overloads, which wrap an
 * existing view. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final TextView browserFAQBtn;

  @NonNull
  public final EditText etRequiredSubject;

  /**
   * Because the toolbar is a nested binding, callers reach its views through layoutToolbar, and
   * its rebinds are tied to this binding's lifecycle.
   */
  @NonNull
  public final LayoutToolbarBackBinding layoutToolbar;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView supportValue;

  @NonNull
  public final Spinner supportValueSpinner;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final EditText typeQuestion;

  /**
   * The subclass passes a local field count of 1 here, because the included toolbar binding is
   * observed as a field.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browserFAQBtn, EditText etRequiredSubject, LayoutToolbarBackBinding layoutToolbar,
      TextView sendBtn, TextView supportValue, Spinner supportValueSpinner, TextView tvHeaderTitle,
      TextView tvTopic, EditText typeQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserFAQBtn = browserFAQBtn;
    this.etRequiredSubject = etRequiredSubject;
    this.layoutToolbar = layoutToolbar;
    this.sendBtn = sendBtn;
    this.supportValue = supportValue;
    this.supportValueSpinner = supportValueSpinner;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTopic = tvTopic;
    this.typeQuestion = typeQuestion;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload arrives here; root gives layout parameters and, if attachToRoot
    // is true, also becomes the parent.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root view that is not attached, and the caller
    // adds it.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_support.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
