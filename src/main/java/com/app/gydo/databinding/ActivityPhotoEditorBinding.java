/*
 * Holds a typed reference to each view of the photo editor layout, rooted at a RelativeLayout, so
 * callers avoid repeated id lookups. Both inflate overloads build the tree without letting the
 * inflater attach it, optionally add it to the parent, then pass it to bind. bind resolves each
 * required view by id in a fixed order. It builds the binding only when all are found, and
 * otherwise throws with the missing view's resource name. Every field is final and set once by the
 * private constructor, so a binding reflects only the tree it was built from.
 */
package com.app.gydo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;
import com.app.gydoapp.editor.BrushDrawingView;
import com.app.gydoapp.editor.SlidingUpPanelLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityPhotoEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public parent field refers to the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addImageEmojiTv;

  @NonNull
  public final TextView addPencilTv;

  @NonNull
  public final TextView addTextTv;

  @NonNull
  public final RelativeLayout bottomParentRl;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView clearAllTextTv;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView doneDrawingTv;

  @NonNull
  public final BrushDrawingView drawingView;

  @NonNull
  public final RecyclerView drawingViewColorPickerRecyclerView;

  @NonNull
  public final TextView eraseDrawingTv;

  @NonNull
  public final TextView goToNextScreenTv;

  @NonNull
  public final RelativeLayout imageEmojiBottomSheet;

  @NonNull
  public final CirclePageIndicator imageEmojiIndicator;

  @NonNull
  public final ViewPager imageEmojiViewPager;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentImageRl;

  @NonNull
  public final ImageView photoEditIv;

  @NonNull
  public final TextView saveTextTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout topParentRl;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView undoTextTv;

  @NonNull
  public final TextView undoTv;

  /**
   * Only stores the references; bind has already checked that none is null.
   */
  private ActivityPhotoEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addImageEmojiTv, @NonNull TextView addPencilTv,
      @NonNull TextView addTextTv, @NonNull RelativeLayout bottomParentRl,
      @NonNull View bottomShadow, @NonNull TextView clearAllTextTv, @NonNull TextView clearAllTv,
      @NonNull TextView closeTv, @NonNull RelativeLayout deleteRl, @NonNull TextView deleteTv,
      @NonNull TextView doneDrawingTv, @NonNull BrushDrawingView drawingView,
      @NonNull RecyclerView drawingViewColorPickerRecyclerView, @NonNull TextView eraseDrawingTv,
      @NonNull TextView goToNextScreenTv, @NonNull RelativeLayout imageEmojiBottomSheet,
      @NonNull CirclePageIndicator imageEmojiIndicator, @NonNull ViewPager imageEmojiViewPager,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentImageRl,
      @NonNull ImageView photoEditIv, @NonNull TextView saveTextTv, @NonNull TextView saveTv,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RelativeLayout topParentRl,
      @NonNull View topShadow, @NonNull TextView undoTextTv, @NonNull TextView undoTv) {
    this.rootView = rootView;
    this.addImageEmojiTv = addImageEmojiTv;
    this.addPencilTv = addPencilTv;
    this.addTextTv = addTextTv;
    this.bottomParentRl = bottomParentRl;
    this.bottomShadow = bottomShadow;
    this.clearAllTextTv = clearAllTextTv;
    this.clearAllTv = clearAllTv;
    this.closeTv = closeTv;
    this.deleteRl = deleteRl;
    this.deleteTv = deleteTv;
    this.doneDrawingTv = doneDrawingTv;
    this.drawingView = drawingView;
    this.drawingViewColorPickerRecyclerView = drawingViewColorPickerRecyclerView;
    this.eraseDrawingTv = eraseDrawingTv;
    this.goToNextScreenTv = goToNextScreenTv;
    this.imageEmojiBottomSheet = imageEmojiBottomSheet;
    this.imageEmojiIndicator = imageEmojiIndicator;
    this.imageEmojiViewPager = imageEmojiViewPager;
    this.parent = parent;
    this.parentImageRl = parentImageRl;
    this.photoEditIv = photoEditIv;
    this.saveTextTv = saveTextTv;
    this.saveTv = saveTv;
    this.slidingLayout = slidingLayout;
    this.topParentRl = topParentRl;
    this.topShadow = topShadow;
    this.undoTextTv = undoTextTv;
    this.undoTv = undoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, narrowing the View type that the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the inflated root rather
    // than the parent while still using the parent to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_photo_editor, parent, false);
    if (attachToParent) {
      // Reached only when asked to attach; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this labeled block, skipping the constructor and falling through to the
    // exception below.
    missingId: {
      id = R.id.add_image_emoji_tv;
      // findViewById searches the root and its descendants and returns its result as the declared
      // type. A view that has this id but another class therefore fails here with
      // ClassCastException rather than yielding null.
      TextView addImageEmojiTv = rootView.findViewById(id);
      if (addImageEmojiTv == null) {
        break missingId;
      }

      id = R.id.add_pencil_tv;
      TextView addPencilTv = rootView.findViewById(id);
      if (addPencilTv == null) {
        break missingId;
      }

      id = R.id.add_text_tv;
      TextView addTextTv = rootView.findViewById(id);
      if (addTextTv == null) {
        break missingId;
      }

      id = R.id.bottom_parent_rl;
      RelativeLayout bottomParentRl = rootView.findViewById(id);
      if (bottomParentRl == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.clear_all_text_tv;
      TextView clearAllTextTv = rootView.findViewById(id);
      if (clearAllTextTv == null) {
        break missingId;
      }

      id = R.id.clear_all_tv;
      TextView clearAllTv = rootView.findViewById(id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.delete_rl;
      RelativeLayout deleteRl = rootView.findViewById(id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.done_drawing_tv;
      TextView doneDrawingTv = rootView.findViewById(id);
      if (doneDrawingTv == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      // Worked case: if drawing_view is absent, the earlier lookups succeed, id becomes
      // R.id.drawing_view and the break fires, so none of the later views are searched.
      BrushDrawingView drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.drawing_view_color_picker_recycler_view;
      RecyclerView drawingViewColorPickerRecyclerView = rootView.findViewById(id);
      if (drawingViewColorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.erase_drawing_tv;
      TextView eraseDrawingTv = rootView.findViewById(id);
      if (eraseDrawingTv == null) {
        break missingId;
      }

      id = R.id.go_to_next_screen_tv;
      TextView goToNextScreenTv = rootView.findViewById(id);
      if (goToNextScreenTv == null) {
        break missingId;
      }

      id = R.id.image_emoji_bottom_sheet;
      RelativeLayout imageEmojiBottomSheet = rootView.findViewById(id);
      if (imageEmojiBottomSheet == null) {
        break missingId;
      }

      id = R.id.image_emoji_indicator;
      CirclePageIndicator imageEmojiIndicator = rootView.findViewById(id);
      if (imageEmojiIndicator == null) {
        break missingId;
      }

      id = R.id.image_emoji_view_pager;
      ViewPager imageEmojiViewPager = rootView.findViewById(id);
      if (imageEmojiViewPager == null) {
        break missingId;
      }

      // The root serves as this field without a lookup; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.parent_image_rl;
      RelativeLayout parentImageRl = rootView.findViewById(id);
      if (parentImageRl == null) {
        break missingId;
      }

      id = R.id.photo_edit_iv;
      ImageView photoEditIv = rootView.findViewById(id);
      if (photoEditIv == null) {
        break missingId;
      }

      id = R.id.save_text_tv;
      TextView saveTextTv = rootView.findViewById(id);
      if (saveTextTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.top_parent_rl;
      RelativeLayout topParentRl = rootView.findViewById(id);
      if (topParentRl == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.undo_text_tv;
      TextView undoTextTv = rootView.findViewById(id);
      if (undoTextTv == null) {
        break missingId;
      }

      id = R.id.undo_tv;
      TextView undoTv = rootView.findViewById(id);
      if (undoTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so every argument matches a @NonNull
      // field.
      return new ActivityPhotoEditorBinding((RelativeLayout) rootView, addImageEmojiTv,
          addPencilTv, addTextTv, bottomParentRl, bottomShadow, clearAllTextTv, clearAllTv, closeTv,
          deleteRl, deleteTv, doneDrawingTv, drawingView, drawingViewColorPickerRecyclerView,
          eraseDrawingTv, goToNextScreenTv, imageEmojiBottomSheet, imageEmojiIndicator,
          imageEmojiViewPager, parent, parentImageRl, photoEditIv, saveTextTv, saveTv, slidingLayout,
          topParentRl, topShadow, undoTextTv, undoTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/undo_tv when undo_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the @NonNull return of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
