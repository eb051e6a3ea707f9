/*
 * Concrete binding for the send-message sheet, which finds all of its views in one pass and has no
 * bound variables or expressions. sViewsWithIds gives each view ID a slot in the bindings array,
 * and the constructor casts each slot into its matching field. The dirty-flag methods take part in
 * the runtime's rebind cycle, while executeBindings only clears the flag.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

public class ViewBottomsheetSendMessageBindingImpl extends ViewBottomsheetSendMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number indexes the array built by mapBindings. Slot 0 belongs to the root,
        // which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUsername, 1);
        sViewsWithIds.put(R.id.cardMessageView, 2);
        sViewsWithIds.put(R.id.etMessage, 3);
        sViewsWithIds.put(R.id.ivEmoji, 4);
        sViewsWithIds.put(R.id.tvEmoji1, 5);
        sViewsWithIds.put(R.id.tvEmoji2, 6);
        sViewsWithIds.put(R.id.tvEmoji3, 7);
        sViewsWithIds.put(R.id.tvEmoji4, 8);
        sViewsWithIds.put(R.id.tvEmoji5, 9);
        sViewsWithIds.put(R.id.tvEmoji6, 10);
        sViewsWithIds.put(R.id.lyCamera, 11);
        sViewsWithIds.put(R.id.ivGallery, 12);
        sViewsWithIds.put(R.id.tvCharacterount, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.btnSendMessage, 15);
        sViewsWithIds.put(R.id.btnSkip, 16);
    }

    public ViewBottomsheetSendMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 17-element array: 16 ID slots plus the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewBottomsheetSendMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, since this layout binds none. Each cast
        // must match the slot given in sViewsWithIds; for example, slot 15 is btnSendMessage and
        // slot 1 is tvUsername.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (CardView) bindings[2]
            , (EmojiconEditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[13]
            , (EmojiTextView) bindings[5]
            , (EmojiTextView) bindings[6]
            , (EmojiTextView) bindings[7]
            , (EmojiTextView) bindings[8]
            , (EmojiTextView) bindings[9]
            , (EmojiTextView) bindings[10]
            , (TextView) bindings[1]
            );
        // setRootTag stores this binding on the root view so the view can later be mapped back to
        // it.
        this.bottomSheetSendMessage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked; any non-zero value
                // counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variable ID without storing the value, because this binding
            // keeps no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings report false until invalidateAll runs again;
            // there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
