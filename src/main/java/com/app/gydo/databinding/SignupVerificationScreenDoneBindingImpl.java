/*
 * Turns the inflated verification screen into a binding. mapBindings fills a fourteen-slot array
 * from the id map, with the FrameLayout root in slot 0 and thirteen views in slots 1 to 13. The
 * private constructor casts each slot to its widget type before handing them to the parent. Among
 * the views are a PinView and six EditText fields, txt1 to txt6. A dirty flag guarded by this is
 * the only state: invalidateAll raises it and schedules a pass, executeBindings lowers it, and
 * hasPendingBindings reports it.
 */
package com.app.gydo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

/**
 * Binds the code entry screen of the signup flow; the layout has no variables, so binding only
 * clears the dirty flag.
 */
public class SignupVerificationScreenDoneBindingImpl extends SignupVerificationScreenDoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Thirteen ids map to slots 1 to 13, and each slot index is read back once in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array read in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txtOne, 3);
        sViewsWithIds.put(R.id.txtTwo, 4);
        sViewsWithIds.put(R.id.pinView2, 5);
        sViewsWithIds.put(R.id.txt1, 6);
        sViewsWithIds.put(R.id.txt2, 7);
        sViewsWithIds.put(R.id.txt3, 8);
        sViewsWithIds.put(R.id.txt4, 9);
        sViewsWithIds.put(R.id.txt5, 10);
        sViewsWithIds.put(R.id.txt6, 11);
        sViewsWithIds.put(R.id.submit_btn, 12);
        sViewsWithIds.put(R.id.resend_btn, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SignupVerificationScreenDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length and must cover every slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignupVerificationScreenDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are out of slot order. The back button image (2) comes before the background
        // image (1), and resend (13) before submit (12). The six EditText casts then take slots 6
        // to 11 in order, and the two texts take 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.app.gydoapp.pinview.PinView) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root carries the layout tag; it is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        // Runs after the tag is cleared, so the root ends up carrying this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // The pass is deferred; when it runs, executeBindings only lowers the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock, so a change arriving during the run is not lost.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
