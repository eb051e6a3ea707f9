/*
 * Abstract data-binding class for the bottomsheet_user_profile layout that gives typed, non-null
 * access to thirteen of its views. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each in a final field. Every static inflate or bind overload
 * ends in ViewDataBinding's inflateInternal or bind, keyed by R.layout.bottomsheet_user_profile.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.helper.EmojiconTextView;

public abstract class BottomsheetUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final TextView etFavDrink1;

  @NonNull
  public final TextView etFavDrink2;

  @NonNull
  public final EmojiconTextView etMoodOfTheDay;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final FrameLayout profileP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFavoriteDrink;

  @NonNull
  public final EmojiconTextView tvMoodOfTheDay;

  @NonNull
  public final TextView tvMyMoodForTheDay;

  @NonNull
  public final TextView userEdit;

  /**
   * Parameters come in alphabetical field order, not in layout order; a subclass must pass views
   * in exactly this sequence, because swapping two arguments of the same type, such as fullName
   * and dob, would compile but bind the wrong view.
   */
  protected BottomsheetUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dob, ImageView emojiBtn, TextView etFavDrink1, TextView etFavDrink2,
      EmojiconTextView etMoodOfTheDay, TextView fullName, CircleImageView imgProfile,
      FrameLayout profileP, ProgressBar progressBar, TextView tvFavoriteDrink,
      EmojiconTextView tvMoodOfTheDay, TextView tvMyMoodForTheDay, TextView userEdit) {
    // The base constructor must run first, so the root view and component are registered before
    // any field is set; _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dob = dob;
    this.emojiBtn = emojiBtn;
    this.etFavDrink1 = etFavDrink1;
    this.etFavDrink2 = etFavDrink2;
    this.etMoodOfTheDay = etMoodOfTheDay;
    this.fullName = fullName;
    this.imgProfile = imgProfile;
    this.profileP = profileP;
    this.progressBar = progressBar;
    this.tvFavoriteDrink = tvFavoriteDrink;
    this.tvMoodOfTheDay = tvMoodOfTheDay;
    this.tvMyMoodForTheDay = tvMyMoodForTheDay;
    this.userEdit = userEdit;
  }

  /**
   * Inflates a new view tree and creates its binding in one call; attachToRoot has the usual
   * LayoutInflater meaning and needs a non-null root when true.
   */
  @NonNull
  public static BottomsheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data-binding runtime choose the matching concrete subclass, and the
    // generic type argument fixes the returned static type.
    return ViewDataBinding.<BottomsheetUserProfileBinding>inflateInternal(inflater, R.layout.bottomsheet_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a free-standing root; the caller is responsible
    // for adding getRoot() to a hierarchy.
    return ViewDataBinding.<BottomsheetUserProfileBinding>inflateInternal(inflater, R.layout.bottomsheet_user_profile, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one; the view must be the root of a
   * bottomsheet_user_profile layout.
   */
  public static BottomsheetUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this class for
    // callers.
    return (BottomsheetUserProfileBinding)bind(component, view, R.layout.bottomsheet_user_profile);
  }
}
