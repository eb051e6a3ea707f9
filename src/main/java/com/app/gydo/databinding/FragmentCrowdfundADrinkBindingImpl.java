/*
 * Binds the fragment_crowdfund_a_drink layout. The public constructor walks the tree once with
 * mapBindings into a ten-slot array: the root, the included toolbar at slot 1 and eight views
 * found by id at slots 2 to 9. The private constructor casts each slot into the base class fields.
 * The layout has no variables, so mDirtyFlags only marks that a pass is due. invalidateAll and
 * toolbar changes set its bits under the instance lock, and executeBindings clears them and runs
 * the toolbar's bindings, which is all the binding work there is.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.app.gydo.R;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Wires fragment_crowdfund_a_drink views and forwards lifecycle, invalidation and pending checks
 * to the included toolbar binding.
 */
public class FragmentCrowdfundADrinkBindingImpl extends FragmentCrowdfundADrinkBinding {
    /**
     * Sized 10 to match the bindings array: root, layoutToolbar, frameMapContainer, viewpager,
     * etMessage, ivEmoji, tvCharacterount, llUploadStory, ivGallery, btnFundNow.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only read or written under the instance lock. Bit 0 records a toolbar change, bit 1 a full
     * invalidation, and zero means idle.
     */
    private long mDirtyFlags;
    /**
     * The root LinearLayout from slot 0.
     */
    private final LinearLayout mboundView0;

    static {
        // The include sits directly under the root (slot 0) and lands at bindings slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_back"}, new int[]{1}, new int[]{R.layout.layout_toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.frameMapContainer, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.etMessage, 4);
        sViewsWithIds.put(R.id.ivEmoji, 5);
        sViewsWithIds.put(R.id.tvCharacterount, 6);
        sViewsWithIds.put(R.id.llUploadStory, 7);
        sViewsWithIds.put(R.id.ivGallery, 8);
        sViewsWithIds.put(R.id.btnFundNow, 9);
    }

    public FragmentCrowdfundADrinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the bindings array length and covers every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCrowdfundADrinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match sViewsWithIds. For example, slot 9 holds btnFundNow and slot
        // 4 holds etMessage, so a mismatch fails the cast at construction.
        super(bindingComponent, root, 1, (Button) bindings[9], (EmojiconEditText) bindings[4], (FrameLayout) bindings[2], (ImageView) bindings[5], (ImageView) bindings[8], (LayoutToolbarBackBinding) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[6], (ViewPager) bindings[3]);
        // All bits set, so any check made before invalidateAll at the end of this constructor
        // reports pending work.
        this.mDirtyFlags = -1;
        // This binding becomes the toolbar's container, so the toolbar's rebind requests are
        // forwarded here rather than scheduled alone.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root view.
        this.mboundView0.setTag((Object) null);
        // Tags the root with this binding so binding the same view later returns it.
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; the lower bits track changes in the includes.
            this.mDirtyFlags = 2;
        }
        // The toolbar is reset as well, and because this binding contains it, its request to
        // rebind comes back up here.
        this.layoutToolbar.invalidateAll();
        // Schedules executeBindings to run on a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only after this binding's lock is released, so the toolbar's lock is never taken
        // inside it.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so both bindings follow one lifecycle.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. Any other id returns false and causes no rebind.
                return onChangeLayoutToolbar((LayoutToolbarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 (BR._all) dirties this binding.
        if (fieldId == 0) {
            synchronized (this) {
                // Using OR keeps a pending full invalidation. For example, flags of 2 become 3.
                this.mDirtyFlags |= 1;
            }
            // Returning true tells the base class that this binding now needs a pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroed before the toolbar runs, so hasPendingBindings reflects only changes made
            // after this point.
            this.mDirtyFlags = 0;
        }
        // Running the toolbar is the entire pass for this expression-free layout.
        executeBindingsOn(this.layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is reported as accepted and ignored.
        return true;
    }
}
