/*
 * Maps the profile form's views into typed fields and keeps them in step with an included toolbar
 * binding. mapBindings walks the inflated root once and fills a 15-slot array, and the private
 * constructor casts each slot into the superclass constructor. For example, R.id.dob maps to slot
 * 9, and bindings[9] is passed first, as the dob TextView. A synchronized long, mDirtyFlags, holds
 * pending work: invalidateAll sets it, a whole-object toolbar change adds bit 0, and
 * executeBindings clears it and then runs the toolbar's pending bindings.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.gydo.BR;
import com.app.gydo.R;

/**
 * Binds the profile form and forwards lifecycle, invalidation and pending checks to the
 * included toolbar binding.
 */
public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding {

    /**
     * Marks slot 1 as an include of layout_toolbar_back inside the root, so mapBindings creates a
     * nested binding there instead of storing a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 is the root, 1 the include, the rest are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include is a direct child of the root (slot 0).
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar_back"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_back});
        // The slot numbers here must agree with the indexes cast in the private constructor; a
        // mismatch would cast a view to the wrong type and throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.pickImage, 4);
        sViewsWithIds.put(R.id.fullName, 5);
        sViewsWithIds.put(R.id.userEdit, 6);
        sViewsWithIds.put(R.id.phoneEdit, 7);
        sViewsWithIds.put(R.id.emailEdit, 8);
        sViewsWithIds.put(R.id.dob, 9);
        sViewsWithIds.put(R.id.tvMoodOfTheDay, 10);
        sViewsWithIds.put(R.id.etMoodOfTheDay, 11);
        sViewsWithIds.put(R.id.emojiBtn, 12);
        sViewsWithIds.put(R.id.etFavDrink1, 13);
        sViewsWithIds.put(R.id.etFavDrink2, 14);
    }
    /**
     * Root LinearLayout, held only so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length and must cover every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * EmojiconEditText and CircleImageView come from libraries, so the layout must declare those
     * exact classes in slots 11 and 2, or the casts fail.
     */
    private UserProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field per include, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (hani.momanii.supernova_emoji_library.helper.EmojiconEditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.app.gydo.databinding.LayoutToolbarBackBinding) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            );
        // Links the toolbar binding to this one, so a rebind the include requests is routed here.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carries the layout tag; it is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Called once every field is set, because it touches layoutToolbar and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; the lower bit is kept for the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too means the next rebind refreshes its views as well as this
        // binding's.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so 0x1 from the toolbar or 0x2 from invalidateAll both
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the include may still have its own pending
        // work.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include, so its observers stop with this screen's lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the only local field, the toolbar; other ids fall through to false.
            case 0 :
                return onChangeLayoutToolbar((com.app.gydo.databinding.LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.app.gydo.databinding.LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // A BR._all change ORs in bit 0 without clearing bit 1: flags of 0x2 become 0x3, and
            // later 0 after executeBindings.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock, so a change arriving during the run is not lost.
            mDirtyFlags = 0;
        }
        // The include is executed after this binding's flags are cleared, so one pass leaves both
        // bindings up to date.
        executeBindingsOn(layoutToolbar);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
