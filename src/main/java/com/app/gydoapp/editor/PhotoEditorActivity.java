/*
 * Hosts the photo in photoEditIv, with a BrushDrawingView and overlay views stacked in
 * parentImageRl, and wires the toolbar, sticker panel and text popup to them. Every added overlay
 * and every finished stroke is appended to one history list. Undo pops whichever came last and
 * either removes the view or asks the drawing view to drop its newest stroke. Drawing mode swaps
 * the visible tool sets, and dragging an overlay briefly replaces the bars with the delete area.
 * onCreate must decode the photo before any setup; saving renders parentImageRl to a bitmap, crops
 * it to the photo and finishes with the file path.
 */
package com.app.gydoapp.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivityPhotoEditorBinding;
import com.app.gydo.databinding.AddTextPopupWindowBinding;
import com.app.gydo.databinding.ColorPickerItemListBinding;
import com.app.gydo.databinding.PhotoEditorSdkImageItemListBinding;
import com.app.gydo.databinding.PhotoEditorSdkTextItemListBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a photo before it is posted as a story: text overlays, stickers and emoji from the
 * sliding image list, and brush drawing in colours with an eraser. Overlays can be dragged and
 * dropped on the delete area; undo takes back the last stroke or overlay. Saving writes the edited
 * picture as a JPEG file and returns its path.
 * <p>
 * Input extra "selectedImagePath" (absolute path of the photo); result RESULT_OK with extra
 * "imagePath" (absolute path of the saved file).
 */
public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_SELECTED_IMAGE_PATH = "selectedImagePath";
    public static final String EXTRA_IMAGE_PATH = "imagePath";

    /**
     * Decoding keeps halving the image while the long side would stay at or above this; see
     * decodeImage.
     */
    private static final int MAX_IMAGE_SIDE = 1920;
    /**
     * JPEG quality from 0 to 100, passed to Bitmap.compress.
     */
    private static final int JPEG_QUALITY = 90;

    /**
     * Swatch order for both colour rows; index 0 is the default brush colour and the fallback
     * selection for text.
     */
    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, Color.parseColor("#E53935"), Color.parseColor("#FB8C00"),
            Color.parseColor("#FDD835"), Color.parseColor("#43A047"), Color.parseColor("#1E88E5"),
            Color.parseColor("#3949AB"), Color.parseColor("#8E24AA"), Color.parseColor("#D81B60"),
            Color.parseColor("#6D4C41"), Color.parseColor("#757575")
    };

    /**
     * Sticker drawables in grid order; ImageListAdapter indexes this array directly by item
     * position.
     */
    private static final int[] STICKERS = {
            R.drawable.drinkonme, R.drawable.partyonme, R.drawable.roundonme, R.drawable.customeronme,
            R.drawable.buy_drink, R.drawable.crowd_drink, R.drawable.self_drink, R.drawable.my_drink,
            R.drawable.near_drink, R.drawable.gydo_icon, R.drawable.smile_emoji, R.drawable.like_icon
    };

    /**
     * Emoji strings in grid order; each one tapped becomes a text overlay at 56 sp.
     */
    private static final String[] EMOJIS = {
            "\uD83C\uDF7A", "\uD83C\uDF7B", "\uD83C\uDF77", "\uD83C\uDF78", "\uD83C\uDF79", "\uD83E\uDD42",
            "\uD83C\uDF7E", "\uD83E\uDD43", "\uD83C\uDF89", "\uD83C\uDF8A", "\uD83C\uDF82", "\uD83E\uDD73",
            "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83E\uDD29", "\uD83D\uDE1D", "\uD83E\uDD2A",
            "\uD83D\uDE0E", "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDD25", "\u2728", "\uD83C\uDF1F"
    };

    /**
     * Marks a brush stroke in the undo history; the other entries are overlay views.
     */
    private static final Object STROKE = new Object();

    private ActivityPhotoEditorBinding binding;
    /**
     * Undo order across both kinds of edit: overlay views and STROKE markers, oldest first. Each
     * finished stroke adds one marker, and undo and clearAll remove markers and strokes together,
     * so the markers stay in step with drawingView's strokes.
     */
    private final List<Object> history = new ArrayList<>();
    /**
     * Last colour confirmed in the text popup; new text starts in this colour.
     */
    private int textColor = Color.WHITE;
    private boolean isDrawing = false;
    /**
     * Only the most recent popup is kept; onDestroy dismisses it if it is still showing.
     */
    private PopupWindow addTextPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String selectedImagePath = getIntent().getStringExtra(EXTRA_SELECTED_IMAGE_PATH);
        // A missing extra and an unreadable file both end here with null, which cancels the screen
        // before any view is set up.
        Bitmap bitmap = selectedImagePath != null ? decodeImage(selectedImagePath) : null;
        if (bitmap == null) {
            Toast.makeText(this, "Unable to open this image", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        binding.photoEditIv.setImageBitmap(bitmap);

        // Runs after the bitmap is set. The final updateDrawingMode(false) puts the tool bars in
        // their non-drawing state and hides undo while history is empty.
        initDrawing();
        initImageList();
        initListener();
        updateDrawingMode(false);
    }

    private void initListener() {
        binding.closeTv.setOnClickListener(this);
        binding.addImageEmojiTv.setOnClickListener(this);
        binding.addTextTv.setOnClickListener(this);
        binding.addPencilTv.setOnClickListener(this);
        binding.doneDrawingTv.setOnClickListener(this);
        binding.eraseDrawingTv.setOnClickListener(this);
        binding.undoTv.setOnClickListener(this);
        binding.undoTextTv.setOnClickListener(this);
        binding.clearAllTv.setOnClickListener(this);
        binding.clearAllTextTv.setOnClickListener(this);
        binding.saveTv.setOnClickListener(this);
        binding.saveTextTv.setOnClickListener(this);
        binding.goToNextScreenTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; the icon and the label of the same tool lead to the same
        // action.
        if (v == binding.closeTv) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (v == binding.addImageEmojiTv) {
            togglePanel();
        } else if (v == binding.addTextTv) {
            openAddTextPopupWindow(null);
        } else if (v == binding.addPencilTv) {
            updateDrawingMode(true);
        } else if (v == binding.doneDrawingTv) {
            updateDrawingMode(false);
        } else if (v == binding.eraseDrawingTv) {
            binding.drawingView.brushEraser();
        } else if (v == binding.undoTv || v == binding.undoTextTv) {
            undo();
        } else if (v == binding.clearAllTv || v == binding.clearAllTextTv) {
            clearAll();
        } else if (v == binding.saveTv || v == binding.saveTextTv || v == binding.goToNextScreenTv) {
            saveImage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes in layers: first an open panel, then drawing mode, and only then the screen,
        // with a cancelled result.
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (isDrawing) {
            updateDrawingMode(false);
        } else {
            setResult(Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (addTextPopupWindow != null && addTextPopupWindow.isShowing()) {
            addTextPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- drawing

    private void initDrawing() {
        binding.drawingView.setBrushDrawingMode(false);
        // Matches the colour row's initial selection at index 0, so the highlighted swatch and the
        // brush colour agree.
        binding.drawingView.setBrushColor(COLORS[0]);
        binding.drawingView.setBrushViewChangeListener(new BrushDrawingView.BrushViewChangeListener() {
            @Override
            public void onStartDrawing() {
                // Tools are hidden while the finger is down, so the area being drawn on stays
                // clear.
                binding.topParentRl.setVisibility(View.INVISIBLE);
                binding.drawingViewColorPickerRecyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopDrawing() {
                // A marker is recorded only when a stroke is finished, so undo never sees a stroke
                // still in progress.
                history.add(STROKE);
                binding.topParentRl.setVisibility(View.VISIBLE);
                binding.drawingViewColorPickerRecyclerView.setVisibility(View.VISIBLE);
                updateUndoVisibility();
            }
        });

        binding.drawingViewColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.drawingViewColorPickerRecyclerView.setHasFixedSize(true);
        // Picking a colour also leaves eraser mode, because setBrushColor clears it.
        binding.drawingViewColorPickerRecyclerView.setAdapter(new ColorPickerAdapter(this, 0, color -> binding.drawingView.setBrushColor(color)));
    }

    /**
     * Drawing mode shows the colour row, eraser and done; the other tools come back when it ends.
     */
    private void updateDrawingMode(boolean drawing) {
        isDrawing = drawing;
        binding.drawingView.setBrushDrawingMode(drawing);
        int drawingTools = drawing ? View.VISIBLE : View.GONE;
        int otherTools = drawing ? View.GONE : View.VISIBLE;
        binding.drawingViewColorPickerRecyclerView.setVisibility(drawingTools);
        binding.doneDrawingTv.setVisibility(drawingTools);
        binding.eraseDrawingTv.setVisibility(drawingTools);
        binding.addImageEmojiTv.setVisibility(otherTools);
        binding.addTextTv.setVisibility(otherTools);
        binding.addPencilTv.setVisibility(otherTools);
        binding.saveTv.setVisibility(otherTools);
        binding.saveTextTv.setVisibility(otherTools);
        binding.goToNextScreenTv.setVisibility(otherTools);
        if (drawing && binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        updateUndoVisibility();
    }

    private void updateUndoVisibility() {
        // Undo and clear all appear only while there is something to take back.
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        binding.undoTv.setVisibility(visibility);
        binding.undoTextTv.setVisibility(visibility);
        binding.clearAllTv.setVisibility(visibility);
        binding.clearAllTextTv.setVisibility(visibility);
    }

    private void undo() {
        if (history.isEmpty()) {
            return;
        }
        Object last = history.remove(history.size() - 1);
        // The marker is compared by identity; this relies on the drawing view's newest stroke
        // being the one the marker stands for.
        if (last == STROKE) {
            binding.drawingView.undo();
        } else if (last instanceof View) {
            binding.parentImageRl.removeView((View) last);
        }
        updateUndoVisibility();
    }

    private void clearAll() {
        // Removes every overlay still in history; strokes go with drawingView.clearAll below.
        for (Object item : history) {
            if (item instanceof View) {
                binding.parentImageRl.removeView((View) item);
            }
        }
        history.clear();
        binding.drawingView.clearAll();
        updateUndoVisibility();
    }

    // ---------------------------------------------------------------- image list (stickers, emoji)

    private void initImageList() {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        binding.imageEmojiViewPager.setAdapter(new ImageListPagerAdapter());
    }

    private void togglePanel() {
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * Page 0: sticker images; page 1: emoji.
     */
    private class ImageListPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Images" : "Emoji";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(PhotoEditorActivity.this);
            // Four items per row on each page.
            recyclerView.setLayoutManager(new GridLayoutManager(PhotoEditorActivity.this, 4));
            recyclerView.setHasFixedSize(true);
            // Page 1 shows emoji and page 0 shows stickers.
            recyclerView.setAdapter(new ImageListAdapter(position == 1));
            container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The RecyclerView itself is the page key; isViewFromObject matches it by identity and
            // destroyItem removes it.
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Grid of the sticker images or, with emoji, of the emoji; a tap adds the item over the photo.
     */
    private class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
        private final boolean emoji;

        ImageListAdapter(boolean emoji) {
            this.emoji = emoji;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ViewBinding itemBinding;

            ViewHolder(ViewBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Uses the same item layouts as the overlays: the text one for emoji, the image one
            // for stickers. The holder keeps the base ViewBinding, and onBindViewHolder casts it
            // by the emoji flag.
            return new ViewHolder(emoji ? PhotoEditorSdkTextItemListBinding.inflate(inflater, parent, false)
                    : PhotoEditorSdkImageItemListBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (emoji) {
                ((PhotoEditorSdkTextItemListBinding) holder.itemBinding).photoEditorSdkTextTv.setText(EMOJIS[position]);
            } else {
                ((PhotoEditorSdkImageItemListBinding) holder.itemBinding).photoEditorSdkImageIv.setImageResource(STICKERS[position]);
            }
            holder.itemView.setOnClickListener(v -> {
                if (emoji) {
                    addEmoji(EMOJIS[position]);
                } else {
                    addImage(STICKERS[position]);
                }
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            });
        }

        @Override
        public int getItemCount() {
            return emoji ? EMOJIS.length : STICKERS.length;
        }
    }

    // ---------------------------------------------------------------- overlays

    private void addImage(int drawable) {
        PhotoEditorSdkImageItemListBinding itemBinding = PhotoEditorSdkImageItemListBinding.inflate(getLayoutInflater(), binding.parentImageRl, false);
        itemBinding.photoEditorSdkImageIv.setImageResource(drawable);
        addOverlay(itemBinding.getRoot(), null);
    }

    private void addEmoji(String emoji) {
        PhotoEditorSdkTextItemListBinding itemBinding = PhotoEditorSdkTextItemListBinding.inflate(getLayoutInflater(), binding.parentImageRl, false);
        itemBinding.photoEditorSdkTextTv.setText(emoji);
        // Emoji overlays are enlarged to 56 sp; text overlays keep the layout's size.
        itemBinding.photoEditorSdkTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
        addOverlay(itemBinding.getRoot(), null);
    }

    private void addText(String text, int color) {
        PhotoEditorSdkTextItemListBinding itemBinding = PhotoEditorSdkTextItemListBinding.inflate(getLayoutInflater(), binding.parentImageRl, false);
        itemBinding.photoEditorSdkTextTv.setText(text);
        itemBinding.photoEditorSdkTextTv.setTextColor(color);
        // The shadow contrasts with the text: black text gets a white shadow, and every other
        // colour gets a black one.
        itemBinding.photoEditorSdkTextTv.setShadowLayer(4f, 0f, 0f, color == Color.BLACK ? Color.WHITE : Color.BLACK);
        TextView textView = itemBinding.photoEditorSdkTextTv;
        // A tap on the text opens it for editing.
        addOverlay(itemBinding.getRoot(), () -> openAddTextPopupWindow(textView));
    }

    private void addOverlay(View view, Runnable onTap) {
        // New overlays start centred; dragging moves them by translation, so this rule stays and
        // positions are offsets from the centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.parentImageRl.addView(view, params);
        view.setOnTouchListener(new DragListener(onTap));
        // Each overlay counts as one undo step.
        history.add(view);
        updateUndoVisibility();
    }

    /**
     * Moves an overlay with the finger; while it moves the delete area shows, and dropping the
     * overlay on it removes the overlay. A touch without movement counts as a tap.
     */
    private class DragListener implements View.OnTouchListener {
        private final Runnable onTap;
        private float downRawX, downRawY;
        private float startTranslationX, startTranslationY;
        private boolean isMoved;
        private final int touchSlop;

        DragListener(Runnable onTap) {
            this.onTap = onTap;
            // Slop of 8 dp in pixels; for example, 24 px at density 3.
            this.touchSlop = (int) (8 * getResources().getDisplayMetrics().density);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view moves under the finger,
                    // which would shift view-local coordinates during the drag.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    isMoved = false;
                    // Brings the touched overlay above its siblings, so it is drawn and hit on
                    // top.
                    view.bringToFront();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Movement starts only once the finger passes the slop on either axis; a
                    // release below that counts as a tap.
                    if (!isMoved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        isMoved = true;
                        setDeleteAreaVisible(true);
                    }
                    if (isMoved) {
                        // Translation is set from the start value plus the total travel since
                        // touch-down rather than added per event, so no error builds up across
                        // moves.
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                        // The delete area's selected state follows whether the finger is over it.
                        binding.deleteRl.setSelected(isOverDeleteArea(event));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (isMoved) {
                        if (isOverDeleteArea(event)) {
                            binding.parentImageRl.removeView(view);
                            // The view is also dropped from history, so undo will not try to
                            // remove it again.
                            history.remove(view);
                            updateUndoVisibility();
                        }
                        setDeleteAreaVisible(false);
                    } else if (onTap != null) {
                        onTap.run();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag leaves the overlay where it was moved to and only restores
                    // the bars.
                    setDeleteAreaVisible(false);
                    return true;
                default:
                    return true;
            }
        }
    }

    private void setDeleteAreaVisible(boolean visible) {
        binding.deleteRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Selection is reset on both show and hide, so each new drag starts unhighlighted.
        binding.deleteRl.setSelected(false);
        binding.topParentRl.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.topShadow.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        // In drawing mode the bottom bar is left as updateDrawingMode set it.
        if (!isDrawing) {
            binding.bottomParentRl.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            binding.bottomShadow.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private boolean isOverDeleteArea(MotionEvent event) {
        int[] location = new int[2];
        binding.deleteRl.getLocationOnScreen(location);
        // Both the area and the event are in screen coordinates, so the check holds wherever
        // deleteRl sits in the layout.
        Rect rect = new Rect(location[0], location[1], location[0] + binding.deleteRl.getWidth(), location[1] + binding.deleteRl.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    // ---------------------------------------------------------------- text popup

    /**
     * Text entry over the photo with a colour row. With editView the popup edits that overlay;
     * without it, Done adds a new text overlay. Empty text adds nothing.
     */
    private void openAddTextPopupWindow(TextView editView) {
        AddTextPopupWindowBinding popupBinding = AddTextPopupWindowBinding.inflate(getLayoutInflater());
        // A one-element array lets the colour-row and Done lambdas update the chosen colour.
        final int[] selectedColor = {editView != null ? editView.getCurrentTextColor() : textColor};
        if (editView != null) {
            popupBinding.addTextEditText.setText(editView.getText());
            // Puts the cursor at the end of the existing text.
            popupBinding.addTextEditText.setSelection(popupBinding.addTextEditText.getText().length());
        }
        popupBinding.addTextEditText.setTextColor(selectedColor[0]);

        popupBinding.addTextColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        popupBinding.addTextColorPickerRecyclerView.setHasFixedSize(true);
        // The row starts with the current colour highlighted; a colour not in COLORS highlights
        // index 0 instead.
        popupBinding.addTextColorPickerRecyclerView.setAdapter(new ColorPickerAdapter(this, indexOfColor(selectedColor[0]), color -> {
            selectedColor[0] = color;
            popupBinding.addTextEditText.setTextColor(color);
        }));

        // A focusable popup covering the screen, so the EditText can take input; ADJUST_RESIZE
        // lets the layout shrink above the keyboard.
        addTextPopupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        addTextPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupBinding.addTextDoneTv.setOnClickListener(v -> {
            String text = popupBinding.addTextEditText.getText().toString().trim();
            // Stored even when the text is empty, and used as the start colour for the next new
            // text.
            textColor = selectedColor[0];
            if (editView != null) {
                // Clearing the text of an existing overlay deletes it, just as dropping it on the
                // delete area would.
                if (text.isEmpty()) {
                    // The text view is the whole overlay (root of photo_editor_sdk_text_item_list).
                    binding.parentImageRl.removeView(editView);
                    history.remove(editView);
                    updateUndoVisibility();
                } else {
                    editView.setText(text);
                    editView.setTextColor(textColor);
                    editView.setShadowLayer(4f, 0f, 0f, textColor == Color.BLACK ? Color.WHITE : Color.BLACK);
                }
            } else if (!text.isEmpty()) {
                addText(text, textColor);
            }
            hideKeyboard(popupBinding.addTextEditText);
            addTextPopupWindow.dismiss();
        });
        addTextPopupWindow.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);

        popupBinding.addTextEditText.requestFocus();
        // Posted so it runs after the popup has been shown and the EditText has taken focus.
        popupBinding.addTextEditText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(popupBinding.addTextEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private int indexOfColor(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return i;
            }
        }
        // Unknown colours map to the first swatch.
        return 0;
    }

    // ---------------------------------------------------------------- colours

    interface OnColorPickerClickListener {
        void onColorPickerClick(int colorCode);
    }

    /**
     * Row of round colour swatches (layout color_picker_item_list); the chosen one has a thicker
     * ring.
     */
    private static class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
        private final Context context;
        private final OnColorPickerClickListener listener;
        /**
         * Index of the swatch drawn with the thick ring.
         */
        private int selected;

        ColorPickerAdapter(Context context, int selected, OnColorPickerClickListener listener) {
            this.context = context;
            this.selected = selected;
            this.listener = listener;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ColorPickerItemListBinding itemBinding;

            ViewHolder(ColorPickerItemListBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ColorPickerItemListBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(COLORS[position]);
            // A white swatch gets a light gray ring, which shows against it; all others get a
            // white ring.
            int ringColor = COLORS[position] == Color.WHITE ? Color.LTGRAY : Color.WHITE;
            // Ring width in pixels is 4 dp when selected and 1.5 dp otherwise; at density 2, for
            // example, that is 8 px and 3 px.
            swatch.setStroke((int) ((position == selected ? 4 : 1.5f) * density), ringColor);
            holder.itemBinding.colorPickerView.setBackground(swatch);
            holder.itemView.setOnClickListener(v -> {
                // The position is read from the holder at click time rather than the bound one; it
                // is NO_POSITION while the item is being removed or laid out.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = selected;
                selected = pos;
                // Both the old and the new swatch are rebound, so only one shows the thick ring.
                notifyItemChanged(previous);
                notifyItemChanged(pos);
                listener.onColorPickerClick(COLORS[pos]);
            });
        }

        @Override
        public int getItemCount() {
            return COLORS.length;
        }
    }

    // ---------------------------------------------------------------- load and save

    /**
     * Decodes the photo at most MAX_IMAGE_SIDE pixels on its long side and turns it upright by
     * its EXIF orientation; null when it cannot be read.
     */
    private Bitmap decodeImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; a
        // non-positive size means the file could not be decoded.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while one more halving still leaves the long side at or above
        // MAX_IMAGE_SIDE. For a 4000 px long side, 4000/2 = 2000 gives 2 and 4000/4 = 1000 stops,
        // so the decode is about 2000 px. A photo of 1920 px or less keeps 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int rotation = 0;
        // If the orientation cannot be read, rotation stays 0 and the bitmap is returned as
        // decoded.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Rotates the pixels with filtering; for 90 and 270 degrees, width and height swap.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return its source; the old bitmap is recycled only when a new one
            // was made.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * Renders the photo with its drawing and overlays, cut to the area the photo covers on screen,
     * writes it as a JPEG file and returns its path to the caller.
     */
    private void saveImage() {
        if (isDrawing) {
            // Drawing mode is ended first, just as Done would end it.
            updateDrawingMode(false);
        }
        View canvasView = binding.parentImageRl;
        // Before layout the view has no size and cannot be drawn into a bitmap.
        if (canvasView.getWidth() <= 0 || canvasView.getHeight() <= 0) {
            Toast.makeText(this, "Unable to save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap full = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        // The black background fills any area parentImageRl leaves transparent, since JPEG has no
        // alpha.
        canvas.drawColor(Color.BLACK);
        // draw renders the photo, strokes and overlays as laid out on screen, including their
        // translations.
        canvasView.draw(canvas);

        Bitmap result = full;
        Rect imageRect = getImageRect();
        // Crops only when the photo covers part of the view. For example, a 1080x810 photo area
        // starting 555 px down in a 1080x1920 view gives a 1080x810 file without the bars.
        if (imageRect != null && (imageRect.width() != full.getWidth() || imageRect.height() != full.getHeight())) {
            result = Bitmap.createBitmap(full, imageRect.left, imageRect.top, imageRect.width(), imageRect.height());
        }

        // The app's own pictures folder, or the cache folder when that is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp in the name keeps repeated saves from overwriting each other.
        File file = new File(dir, "story_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the image", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Where the photo is drawn inside parent_image_rl, or null when that cannot be told.
     */
    private Rect getImageRect() {
        Drawable drawable = binding.photoEditIv.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Maps the intrinsic bounds through the ImageView's image matrix to find where the photo
        // is drawn inside the view's content area. Adding the view's position and padding then
        // moves that into parentImageRl coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        binding.photoEditIv.getImageMatrix().mapRect(rect);
        rect.offset(binding.photoEditIv.getLeft() + binding.photoEditIv.getPaddingLeft(),
                binding.photoEditIv.getTop() + binding.photoEditIv.getPaddingTop());
        // Rounded to whole pixels for createBitmap.
        Rect bounds = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        // intersect clips bounds to the parent in place; no overlap or an empty result gives null,
        // and the full render is then saved.
        if (!bounds.intersect(0, 0, binding.parentImageRl.getWidth(), binding.parentImageRl.getHeight())
                || bounds.width() <= 0 || bounds.height() <= 0) {
            return null;
        }
        return bounds;
    }
}
