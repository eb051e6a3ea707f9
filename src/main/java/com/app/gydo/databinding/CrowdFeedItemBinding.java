/*
 * View-binding holder for one crowd_feed_item row, giving typed final references to 32 child views
 * and the LinearLayout root. inflate creates the view tree and always passes its root to bind.
 * bind looks up the views one by one in a fixed order and builds the holder only after all of them
 * are found. A holder therefore never has a null field, and the first view that is missing becomes
 * the text of a NullPointerException.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * bind calls only after all lookups succeed.
 */
public final class CrowdFeedItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose covariant return type spares callers a cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button cBtn;

  @NonNull
  public final ImageView cFbImg;

  @NonNull
  public final EmojiAppCompatTextView cMess1;

  @NonNull
  public final EmojiAppCompatTextView cMess2;

  @NonNull
  public final EmojiAppCompatTextView cTime;

  @NonNull
  public final EmojiAppCompatTextView cUserName;

  @NonNull
  public final EmojiAppCompatTextView cUserName1;

  @NonNull
  public final EmojiAppCompatTextView cUserName2;

  @NonNull
  public final EmojiAppCompatTextView comment;

  @NonNull
  public final CircleImageView crowdProfileImg;

  @NonNull
  public final CircleImageView crowdProfileImg1;

  @NonNull
  public final CircleImageView crowdProfileImg2;

  @NonNull
  public final EmojiAppCompatTextView crowdTxt;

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
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EmojiAppCompatTextView tvComment1;

  @NonNull
  public final EmojiAppCompatTextView tvComment2;

  @NonNull
  public final EmojiAppCompatTextView tvViewAllComments;

  /**
   * A ViewPager whose adapter, if any, is supplied outside this holder; binding only stores the
   * reference.
   */
  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Arguments are in alphabetical field order, the same order bind collects them in; two views of
   * the same type swapped in the call would compile but be stored in the wrong fields.
   */
  private CrowdFeedItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button cBtn, @NonNull ImageView cFbImg, @NonNull EmojiAppCompatTextView cMess1,
      @NonNull EmojiAppCompatTextView cMess2, @NonNull EmojiAppCompatTextView cTime,
      @NonNull EmojiAppCompatTextView cUserName, @NonNull EmojiAppCompatTextView cUserName1,
      @NonNull EmojiAppCompatTextView cUserName2, @NonNull EmojiAppCompatTextView comment,
      @NonNull CircleImageView crowdProfileImg, @NonNull CircleImageView crowdProfileImg1,
      @NonNull CircleImageView crowdProfileImg2, @NonNull EmojiAppCompatTextView crowdTxt,
      @NonNull ImageView ivEmail, @NonNull ImageView ivFBMessenger, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivHeart, @NonNull ImageView ivInstagram, @NonNull ImageView ivMessage,
      @NonNull ImageView ivTwitter, @NonNull EmojiAppCompatTextView like,
      @NonNull LinearLayout llComment1, @NonNull LinearLayout llComment2,
      @NonNull LinearLayout llShare, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull EmojiAppCompatTextView tvComment1, @NonNull EmojiAppCompatTextView tvComment2,
      @NonNull EmojiAppCompatTextView tvViewAllComments, @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cBtn = cBtn;
    this.cFbImg = cFbImg;
    this.cMess1 = cMess1;
    this.cMess2 = cMess2;
    this.cTime = cTime;
    this.cUserName = cUserName;
    this.cUserName1 = cUserName1;
    this.cUserName2 = cUserName2;
    this.comment = comment;
    this.crowdProfileImg = crowdProfileImg;
    this.crowdProfileImg1 = crowdProfileImg1;
    this.crowdProfileImg2 = crowdProfileImg2;
    this.crowdTxt = crowdTxt;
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
    this.llShare = llShare;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvViewAllComments = tvViewAllComments;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's root layout params are not resolved against a container; use the
   * three-argument overload when a RecyclerView or list parent is at hand.
   */
  @NonNull
  public static CrowdFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated row, not the parent, is returned; the
    // parent still supplies layout params, and when attachToParent is true it is added below,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.crowd_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout edit that drops an id fails at inflate time
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static CrowdFeedItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first failure; if both
      // c_mess1 and like were missing, only c_mess1 would be reported.
      id = R.id.btnDelete;
      // findViewById searches the root and all its descendants; a view found with this id but of
      // another class throws ClassCastException at this assignment, not null.
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.c_btn;
      Button cBtn = rootView.findViewById(id);
      if (cBtn == null) {
        break missingId;
      }

      id = R.id.c_fb_img;
      ImageView cFbImg = rootView.findViewById(id);
      if (cFbImg == null) {
        break missingId;
      }

      // For example, if a layout edit removed c_mess1, this lookup returns null, the break leaves
      // id at R.id.c_mess1, and the exception message ends with that resource name.
      id = R.id.c_mess1;
      EmojiAppCompatTextView cMess1 = rootView.findViewById(id);
      if (cMess1 == null) {
        break missingId;
      }

      id = R.id.c_mess2;
      EmojiAppCompatTextView cMess2 = rootView.findViewById(id);
      if (cMess2 == null) {
        break missingId;
      }

      id = R.id.c_time;
      EmojiAppCompatTextView cTime = rootView.findViewById(id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.c_user_name;
      EmojiAppCompatTextView cUserName = rootView.findViewById(id);
      if (cUserName == null) {
        break missingId;
      }

      id = R.id.c_user_name1;
      EmojiAppCompatTextView cUserName1 = rootView.findViewById(id);
      if (cUserName1 == null) {
        break missingId;
      }

      id = R.id.c_user_name2;
      EmojiAppCompatTextView cUserName2 = rootView.findViewById(id);
      if (cUserName2 == null) {
        break missingId;
      }

      id = R.id.comment;
      EmojiAppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      // These three profile images must be CircleImageView in the layout; a plain ImageView with
      // the same id fails the implicit cast.
      id = R.id.crowd_profile_img;
      CircleImageView crowdProfileImg = rootView.findViewById(id);
      if (crowdProfileImg == null) {
        break missingId;
      }

      id = R.id.crowd_profile_img1;
      CircleImageView crowdProfileImg1 = rootView.findViewById(id);
      if (crowdProfileImg1 == null) {
        break missingId;
      }

      id = R.id.crowd_profile_img2;
      CircleImageView crowdProfileImg2 = rootView.findViewById(id);
      if (crowdProfileImg2 == null) {
        break missingId;
      }

      id = R.id.crowd_txt;
      EmojiAppCompatTextView crowdTxt = rootView.findViewById(id);
      if (crowdTxt == null) {
        break missingId;
      }

      // The share icon lookups below are all required; hiding an icon must be done by visibility,
      // not by removing it from the layout.
      id = R.id.ivEmail;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFBMessenger;
      ImageView ivFBMessenger = rootView.findViewById(id);
      if (ivFBMessenger == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.like;
      EmojiAppCompatTextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      // The two comment rows and the share row are LinearLayouts; changing their container type in
      // XML also requires changing these field types.
      id = R.id.llComment1;
      LinearLayout llComment1 = rootView.findViewById(id);
      if (llComment1 == null) {
        break missingId;
      }

      id = R.id.llComment2;
      LinearLayout llComment2 = rootView.findViewById(id);
      if (llComment2 == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // Three progress bars are looked up separately, each with its own id; using one id in two
      // places would make findViewById return the first match for both.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tvComment1;
      EmojiAppCompatTextView tvComment1 = rootView.findViewById(id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tvComment2;
      EmojiAppCompatTextView tvComment2 = rootView.findViewById(id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tvViewAllComments;
      EmojiAppCompatTextView tvViewAllComments = rootView.findViewById(id);
      if (tvViewAllComments == null) {
        break missingId;
      }

      // This is the last lookup; getting past it proves all 32 views were found.
      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = rootView.findViewById(id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // ClassCastException is thrown here.
      return new CrowdFeedItemBinding((LinearLayout) rootView, btnDelete, cBtn, cFbImg, cMess1,
          cMess2, cTime, cUserName, cUserName1, cUserName2, comment, crowdProfileImg,
          crowdProfileImg1, crowdProfileImg2, crowdTxt, ivEmail, ivFBMessenger, ivFacebook, ivHeart,
          ivInstagram, ivMessage, ivTwitter, like, llComment1, llComment2, llShare, progressBar,
          progressBar1, progressBar2, tvComment1, tvComment2, tvViewAllComments, viewPagerImages);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, and throws Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by exception rather than a null return, so callers never have to
    // null-check the holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
