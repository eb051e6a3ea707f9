/*
 * Concrete binding for the bottomsheet_user_profile layout. A static table gives each id'd view a
 * slot, mapBindings walks the root view tree once to fill a 14-slot array, and the private
 * constructor casts each slot into the superclass field. No variables or observable fields are
 * declared, so the dirty flag only records that one rebind is pending, and executeBindings clears
 * it without touching any view.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public class BottomsheetUserProfileBindingImpl extends BottomsheetUserProfileBinding  {

    /**
     * Null because the layout includes no child layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. For example, R.id.dob maps to 10,
        // so bindings[10] is cast to TextView and passed as dob. Adding a view means adding an
        // entry here, raising the array size passed to mapBindings, and adding the cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_p, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tvMyMoodForTheDay, 4);
        sViewsWithIds.put(R.id.tvMoodOfTheDay, 5);
        sViewsWithIds.put(R.id.etMoodOfTheDay, 6);
        sViewsWithIds.put(R.id.emoji_btn, 7);
        sViewsWithIds.put(R.id.full_name, 8);
        sViewsWithIds.put(R.id.user_edit, 9);
        sViewsWithIds.put(R.id.dob, 10);
        sViewsWithIds.put(R.id.tvFavoriteDrink, 11);
        sViewsWithIds.put(R.id.etFavDrink1, 12);
        sViewsWithIds.put(R.id.etFavDrink2, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public BottomsheetUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 id'd views plus the root in slot 0; a smaller size would leave slots for
        // the higher ids out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomsheetUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (hani.momanii.supernova_emoji_library.helper.EmojiconTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (hani.momanii.supernova_emoji_library.helper.EmojiconTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, cast to CoordinatorLayout; clearing its tag removes the layout
        // marker left by inflation before setRootTag stores the binding.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind call on the same view find it instead
        // of creating a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit, so hasPendingBindings reports true until
                // executeBindings runs; requestRebind then schedules that pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a property change can never mark anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; there are no bound expressions, so no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
