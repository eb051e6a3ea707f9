/*
 * Binds the venue_feed_item layout to typed view references. inflate turns the layout resource
 * into a view tree, and bind looks up each required child by id under that tree's root. Only when
 * every lookup succeeds does the private constructor store the views in public final fields, next
 * to the LinearLayout root. Callers then read those fields and getRoot instead of searching the
 * tree again. The instance holds no other state and binds no data, so one instance belongs to one
 * inflated tree for as long as that tree is used.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VenueFeedItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so this is exactly
   * the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView cUserName1;

  @NonNull
  public final EmojiAppCompatTextView cUserName2;

  @NonNull
  public final ImageView catImg;

  @NonNull
  public final EmojiAppCompatTextView comment;

  @NonNull
  public final CircleImageView crowdProfileImg1;

  @NonNull
  public final CircleImageView crowdProfileImg2;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFBMessenger;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final EmojiAppCompatTextView like;

  @NonNull
  public final LinearLayout llComment1;

  @NonNull
  public final LinearLayout llComment2;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout profileP;

  /**
   * progressBar and progressBar1 are separate views, found under the ids progress_bar and
   * progress_bar1. Nothing here shows or hides them, so that is up to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final EmojiAppCompatTextView time;

  @NonNull
  public final EmojiAppCompatTextView tvComment1;

  @NonNull
  public final EmojiAppCompatTextView tvComment2;

  @NonNull
  public final EmojiAppCompatTextView tvDelete;

  @NonNull
  public final EmojiAppCompatTextView tvViewAllComments;

  @NonNull
  public final EmojiAppCompatTextView vMess1;

  @NonNull
  public final EmojiAppCompatTextView vMess2;

  @NonNull
  public final EmojiAppCompatTextView vName;

  @NonNull
  public final CircleImageView venueProfileImage;

  @NonNull
  public final ViewPager viewPagerImages;

  private VenueFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView cUserName1, @NonNull EmojiAppCompatTextView cUserName2,
      @NonNull ImageView catImg, @NonNull EmojiAppCompatTextView comment,
      @NonNull CircleImageView crowdProfileImg1, @NonNull CircleImageView crowdProfileImg2,
      @NonNull ImageView ivEmail, @NonNull ImageView ivFBMessenger, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivHeart, @NonNull ImageView ivInstagram, @NonNull ImageView ivMessage,
      @NonNull ImageView ivTwitter, @NonNull EmojiAppCompatTextView like,
      @NonNull LinearLayout llComment1, @NonNull LinearLayout llComment2,
      @NonNull LinearLayout llLikeComment, @NonNull LinearLayout llShare,
      @NonNull FrameLayout profileP, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull RecyclerView rvComments,
      @NonNull EmojiAppCompatTextView time, @NonNull EmojiAppCompatTextView tvComment1,
      @NonNull EmojiAppCompatTextView tvComment2, @NonNull EmojiAppCompatTextView tvDelete,
      @NonNull EmojiAppCompatTextView tvViewAllComments, @NonNull EmojiAppCompatTextView vMess1,
      @NonNull EmojiAppCompatTextView vMess2, @NonNull EmojiAppCompatTextView vName,
      @NonNull CircleImageView venueProfileImage, @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.cUserName1 = cUserName1;
    this.cUserName2 = cUserName2;
    this.catImg = catImg;
    this.comment = comment;
    this.crowdProfileImg1 = crowdProfileImg1;
    this.crowdProfileImg2 = crowdProfileImg2;
    this.ivEmail = ivEmail;
    this.ivFBMessenger = ivFBMessenger;
    this.ivFacebook = ivFacebook;
    this.ivHeart = ivHeart;
    this.ivInstagram = ivInstagram;
    this.ivMessage = ivMessage;
    this.ivTwitter = ivTwitter;
    this.like = like;
    this.llComment1 = llComment1;
    this.llComment2 = llComment2;
    this.llLikeComment = llLikeComment;
    this.llShare = llShare;
    this.profileP = profileP;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rvComments = rvComments;
    this.time = time;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvDelete = tvDelete;
    this.tvViewAllComments = tvViewAllComments;
    this.vMess1 = vMess1;
    this.vMess2 = vMess2;
    this.vName = vName;
    this.venueProfileImage = venueProfileImage;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that inflate produced or that was passed to bind. Whether it
    // has a parent depends on how the instance was created.
    return rootView;
  }

  @NonNull
  public static VenueFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params have no parent to
    // resolve against. The caller supplies params when it later adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because LayoutInflater returns the parent rather than
    // the layout root when it attaches. Inflating detached and adding by hand below keeps root
    // pointing at the item's own LinearLayout, which the cast in bind requires.
    View root = inflater.inflate(R.layout.venue_feed_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Passing a parent still matters when attachToParent is false, because it lets the
    // inflater build layout params for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueFeedItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at the moment, so after a break it names the first view that
    // was not found.
    int id;
    // Labeled block. Each failed lookup breaks out to the error code after the block, while the
    // success path returns from inside it, so reaching the code after the block always means a
    // view was missing.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and its
      // descendants. Lookups run in field order, so if both cat_img and ivHeart are absent, the
      // error names cat_img.
      id = R.id.c_user_name1;
      EmojiAppCompatTextView cUserName1 = rootView.findViewById(R.id.c_user_name1);
      if (cUserName1 == null) {
        break missingId;
      }

      id = R.id.c_user_name2;
      EmojiAppCompatTextView cUserName2 = rootView.findViewById(R.id.c_user_name2);
      if (cUserName2 == null) {
        break missingId;
      }

      id = R.id.cat_img;
      ImageView catImg = rootView.findViewById(R.id.cat_img);
      if (catImg == null) {
        break missingId;
      }

      id = R.id.comment;
      EmojiAppCompatTextView comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      id = R.id.crowd_profile_img1;
      CircleImageView crowdProfileImg1 = rootView.findViewById(R.id.crowd_profile_img1);
      if (crowdProfileImg1 == null) {
        break missingId;
      }

      id = R.id.crowd_profile_img2;
      CircleImageView crowdProfileImg2 = rootView.findViewById(R.id.crowd_profile_img2);
      if (crowdProfileImg2 == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(R.id.ivEmail);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFBMessenger;
      ImageView ivFBMessenger = rootView.findViewById(R.id.ivFBMessenger);
      if (ivFBMessenger == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(R.id.ivFacebook);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(R.id.ivHeart);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = rootView.findViewById(R.id.ivInstagram);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(R.id.ivMessage);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(R.id.ivTwitter);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.like;
      EmojiAppCompatTextView like = rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      id = R.id.llComment1;
      LinearLayout llComment1 = rootView.findViewById(R.id.llComment1);
      if (llComment1 == null) {
        break missingId;
      }

      id = R.id.llComment2;
      LinearLayout llComment2 = rootView.findViewById(R.id.llComment2);
      if (llComment2 == null) {
        break missingId;
      }

      id = R.id.llLikeComment;
      LinearLayout llLikeComment = rootView.findViewById(R.id.llLikeComment);
      if (llLikeComment == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(R.id.llShare);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.profile_p;
      FrameLayout profileP = rootView.findViewById(R.id.profile_p);
      if (profileP == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = rootView.findViewById(R.id.progress_bar1);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = rootView.findViewById(R.id.rvComments);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.time;
      EmojiAppCompatTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvComment1;
      EmojiAppCompatTextView tvComment1 = rootView.findViewById(R.id.tvComment1);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tvComment2;
      EmojiAppCompatTextView tvComment2 = rootView.findViewById(R.id.tvComment2);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      EmojiAppCompatTextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvViewAllComments;
      EmojiAppCompatTextView tvViewAllComments = rootView.findViewById(R.id.tvViewAllComments);
      if (tvViewAllComments == null) {
        break missingId;
      }

      id = R.id.v_mess1;
      EmojiAppCompatTextView vMess1 = rootView.findViewById(R.id.v_mess1);
      if (vMess1 == null) {
        break missingId;
      }

      id = R.id.v_mess2;
      EmojiAppCompatTextView vMess2 = rootView.findViewById(R.id.v_mess2);
      if (vMess2 == null) {
        break missingId;
      }

      id = R.id.v_name;
      EmojiAppCompatTextView vName = rootView.findViewById(R.id.v_name);
      if (vName == null) {
        break missingId;
      }

      id = R.id.venue_profile_image;
      CircleImageView venueProfileImage = rootView.findViewById(R.id.venue_profile_image);
      if (venueProfileImage == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = rootView.findViewById(R.id.viewPagerImages);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Every child was found. The cast throws ClassCastException, not the missing-view error, if
      // the given root is not a LinearLayout.
      return new VenueFeedItemBinding((LinearLayout) rootView, cUserName1, cUserName2, catImg,
          comment, crowdProfileImg1, crowdProfileImg2, ivEmail, ivFBMessenger, ivFacebook, ivHeart,
          ivInstagram, ivMessage, ivTwitter, like, llComment1, llComment2, llLikeComment, llShare,
          profileP, progressBar, progressBar1, rvComments, time, tvComment1, tvComment2, tvDelete,
          tvViewAllComments, vMess1, vMess2, vName, venueProfileImage, viewPagerImages);
    }
    // Turns the numeric id back into its full resource name. For example, a missing ivHeart gives
    // com.app.gydo:id/ivHeart, and the message reads Missing required view with ID:
    // com.app.gydo:id/ivHeart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
