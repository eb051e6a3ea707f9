/*
 * Exposes the twelve views of the list_story_gydo layout as an abstract data binding that
 * ListStoryGydoBindingImpl fills. The views are an avatar, a progress bar, a profile container,
 * the user name, creation time, show, reason and description texts, two cards, and an image pager
 * with a tab layout. Every inflate and bind overload reaches a ViewDataBinding helper that carries
 * the list_story_gydo layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListStoryGydoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvReason;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlImages;

  @NonNull
  public final AppCompatTextView tvCreatedAt;

  @NonNull
  public final EmojiAppCompatTextView tvDescription;

  @NonNull
  public final EmojiAppCompatTextView tvReason;

  @NonNull
  public final EmojiAppCompatTextView tvShowText;

  @NonNull
  public final EmojiAppCompatTextView tvUserName;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so subclasses must match
   * positions exactly; swapping two EmojiAppCompatTextView arguments would still compile and bind
   * the wrong text views.
   */
  protected ListStoryGydoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvDescription, CardView cvReason, CircleImageView ivUser, LinearLayout llProfile,
      ProgressBar progressBar, TabLayout tlImages, AppCompatTextView tvCreatedAt,
      EmojiAppCompatTextView tvDescription, EmojiAppCompatTextView tvReason,
      EmojiAppCompatTextView tvShowText, EmojiAppCompatTextView tvUserName, ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDescription = cvDescription;
    this.cvReason = cvReason;
    this.ivUser = ivUser;
    this.llProfile = llProfile;
    this.progressBar = progressBar;
    this.tlImages = tlImages;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDescription = tvDescription;
    this.tvReason = tvReason;
    this.tvShowText = tvShowText;
    this.tvUserName = tvUserName;
    this.vpImages = vpImages;
  }

  @NonNull
  public static ListStoryGydoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListStoryGydoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and returns the binding typed as this class.
    return ViewDataBinding.<ListStoryGydoBinding>inflateInternal(inflater, R.layout.list_story_gydo, root, attachToRoot, component);
  }

  @NonNull
  public static ListStoryGydoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with the default component, so inflating
    // without a parent uses the same path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListStoryGydoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListStoryGydoBinding>inflateInternal(inflater, R.layout.list_story_gydo, null, false, component);
  }

  public static ListStoryGydoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListStoryGydoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_story_gydo; the inherited static bind does
    // the lookup for that layout id.
    return (ListStoryGydoBinding)bind(component, view, R.layout.list_story_gydo);
  }
}
