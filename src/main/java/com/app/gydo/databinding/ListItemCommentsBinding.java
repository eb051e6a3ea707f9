/*
 * Gives direct access to the views of a comment list item whose root is a LinearLayout, found by
 * id in bind rather than through the data-binding library. Both inflate methods end in bind. Bind
 * checks each required child in turn and throws with the resource name of the first one not found.
 * llComment1 is not looked up, because it is the root itself.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.gydo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cUserName1;

  @NonNull
  public final CircleImageView crowdProfileImg1;

  @NonNull
  public final LinearLayout llComment1;

  @NonNull
  public final FrameLayout profileP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so every instance comes from bind, after each lookup has been checked for null.
   */
  private ListItemCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView cUserName1,
      @NonNull CircleImageView crowdProfileImg1, @NonNull LinearLayout llComment1,
      @NonNull FrameLayout profileP, @NonNull ProgressBar progressBar, @NonNull TextView tvComment1,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cUserName1 = cUserName1;
    this.crowdProfileImg1 = crowdProfileImg1;
    this.llComment1 = llComment1;
    this.profileP = profileP;
    this.progressBar = progressBar;
    this.tvComment1 = tvComment1;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llComment1 refers to.
    return rootView;
  }

  @NonNull
  public static ListItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached and with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root, which bind needs, while
    // parent still lets the inflater build matching layout parameters. The view is added by hand
    // below, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.c_user_name1;
      TextView cUserName1 = rootView.findViewById(R.id.c_user_name1);
      if (cUserName1 == null) {
        break missingId;
      }

      id = R.id.crowd_profile_img1;
      CircleImageView crowdProfileImg1 = rootView.findViewById(R.id.crowd_profile_img1);
      if (crowdProfileImg1 == null) {
        break missingId;
      }

      // No lookup is done here: the root serves as llComment1, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llComment1 = (LinearLayout) rootView;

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

      id = R.id.tvComment1;
      TextView tvComment1 = rootView.findViewById(R.id.tvComment1);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ListItemCommentsBinding((LinearLayout) rootView, cUserName1, crowdProfileImg1,
          llComment1, profileP, progressBar, tvComment1, tvDelete);
    }
    // getResourceName gives the full name, including package and type, so a missing tvDelete, for
    // example, is reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
