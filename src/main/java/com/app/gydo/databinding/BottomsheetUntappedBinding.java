/*
 * Declares the binding type for bottomsheet_untapped. It holds sixteen public final view fields,
 * including emoji text views and a circular profile image, each assigned once by the constructor
 * that a subclass calls. The three-argument and one-argument inflate forms add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call inflateInternal with the
 * layout ID. bind works the same way through the superclass bind. No variables are declared here,
 * so the fields serve only as handles to views.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.helper.EmojiconTextView;

public abstract class BottomsheetUntappedBinding extends ViewDataBinding {
  @NonNull
  public final TextView beer1;

  @NonNull
  public final TextView beer2;

  @NonNull
  public final TextView brewery1;

  @NonNull
  public final TextView brewery2;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView emojiBtn;

  /**
   * Typed EmojiconTextView, the same type as tvMoodOfTheDay, not EditText.
   */
  @NonNull
  public final EmojiconTextView etMoodOfTheDay;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llBeer;

  @NonNull
  public final LinearLayout llBrewery;

  @NonNull
  public final FrameLayout profileP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmojiconTextView tvMoodOfTheDay;

  @NonNull
  public final TextView tvMyMoodForTheDay;

  @NonNull
  public final TextView userEdit;

  /**
   * Parameters follow the field order declared above, not the layout order; the implementation
   * picks each argument from its own array slot.
   */
  protected BottomsheetUntappedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView beer1, TextView beer2, TextView brewery1, TextView brewery2,
      TextView dob, ImageView emojiBtn, EmojiconTextView etMoodOfTheDay, TextView fullName,
      CircleImageView imgProfile, LinearLayout llBeer, LinearLayout llBrewery,
      FrameLayout profileP, ProgressBar progressBar, EmojiconTextView tvMoodOfTheDay,
      TextView tvMyMoodForTheDay, TextView userEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beer1 = beer1;
    this.beer2 = beer2;
    this.brewery1 = brewery1;
    this.brewery2 = brewery2;
    this.dob = dob;
    this.emojiBtn = emojiBtn;
    this.etMoodOfTheDay = etMoodOfTheDay;
    this.fullName = fullName;
    this.imgProfile = imgProfile;
    this.llBeer = llBeer;
    this.llBrewery = llBrewery;
    this.profileP = profileP;
    this.progressBar = progressBar;
    this.tvMoodOfTheDay = tvMoodOfTheDay;
    this.tvMyMoodForTheDay = tvMyMoodForTheDay;
    this.userEdit = userEdit;
  }

  @NonNull
  public static BottomsheetUntappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetUntappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottomsheet_untapped and returns its binding cast to this type; root and
    // attachToRoot pass straight through.
    return ViewDataBinding.<BottomsheetUntappedBinding>inflateInternal(inflater, R.layout.bottomsheet_untapped, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetUntappedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetUntappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving placement of the returned root to the caller.
    return ViewDataBinding.<BottomsheetUntappedBinding>inflateInternal(inflater, R.layout.bottomsheet_untapped, null, false, component);
  }

  @NonNull
  public static BottomsheetUntappedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetUntappedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from bottomsheet_untapped, passing the layout ID to select
    // the matching binding before the cast.
    return (BottomsheetUntappedBinding)bind(component, view, R.layout.bottomsheet_untapped);
  }
}
