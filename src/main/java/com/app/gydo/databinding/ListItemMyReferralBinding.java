/*
 * Typed holder for the four child views of a referral list item, created by the data-binding
 * library. The inflate and bind methods pass the layout id list_item_my_referral to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass registered for that layout, and
 * the subclass supplies the found views to the protected constructor. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemMyReferralBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the supplied views; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields to track.
   */
  protected ListItemMyReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfile, ProgressBar progressBar, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemMyReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, lends layout parameters even when the item is not attached.
    return ViewDataBinding.<ListItemMyReferralBinding>inflateInternal(inflater, R.layout.list_item_my_referral, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMyReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the item detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListItemMyReferralBinding>inflateInternal(inflater, R.layout.list_item_my_referral, null, false, component);
  }

  public static ListItemMyReferralBinding bind(@NonNull View view) {
    // Binds a view already inflated from list_item_my_referral instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from list_item_my_referral.
    return (ListItemMyReferralBinding)bind(component, view, R.layout.list_item_my_referral);
  }
}
