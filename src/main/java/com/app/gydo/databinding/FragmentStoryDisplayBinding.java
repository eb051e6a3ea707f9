/*
 * Holds typed references to the eleven views of the fragment_story_display layout: an ExoPlayer
 * PlayerView and an image view for the media, a video progress bar, previous and next views, and
 * an overlay with the progress strip and the profile, name and time views. The inflate overloads
 * end in inflateInternal with R.layout.fragment_story_display. The bind overloads wrap an existing
 * view through ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses supply every view through the single
 * constructor, and the fields stay fixed after that.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;
import com.app.gydoapp.custom.storyview.StoriesProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentStoryDisplayBinding extends ViewDataBinding {
  /**
   * next and previous are declared as plain View, so without a cast callers can use only View
   * methods on them, such as click or touch listeners.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  /**
   * StoriesProgressView comes from the app's own storyview package, so its behaviour is defined
   * there and not by the framework.
   */
  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final LinearLayout storyDisplayProfile;

  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final TextView storyDisplayTime;

  /**
   * PlayerView shows nothing until calling code attaches a player to it.
   */
  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final ConstraintLayout storyOverlay;

  /**
   * The order of the parameters has to match the order in which the subclass passes the views; if
   * two views of the same type are swapped, for example the two AppCompatImageViews, the code
   * still compiles but the fields point at the wrong views.
   */
  protected FragmentStoryDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View next, View previous, StoriesProgressView storiesProgressView,
      AppCompatImageView storyDisplayImage, TextView storyDisplayNick, LinearLayout storyDisplayProfile,
      AppCompatImageView storyDisplayProfilePicture, TextView storyDisplayTime, PlayerView storyDisplayVideo,
      ProgressBar storyDisplayVideoProgress, ConstraintLayout storyOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.previous = previous;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyDisplayTime = storyDisplayTime;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent, so the layout parameters of the root view are not
    // resolved until the view is attached.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, null, false, component);
  }

  public static FragmentStoryDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_story_display, the layout id passed to
    // bind.
    return (FragmentStoryDisplayBinding)bind(component, view, R.layout.fragment_story_display);
  }
}
