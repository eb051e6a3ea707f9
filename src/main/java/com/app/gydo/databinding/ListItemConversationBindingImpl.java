/*
 * Concrete binding for the conversation item. mapBindings walks the hierarchy once, collecting the
 * root and seven id-mapped children into an array. The private constructor casts each slot into
 * the matching ListItemConversationBinding field. With no variables or binding expressions, the
 * rebind cycle only sets and clears a dirty flag held under the instance lock.
 */
package com.app.gydo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.R;

public class ListItemConversationBindingImpl extends ListItemConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the array indices the private constructor reads, with slot 0 kept
        // for the root. For example, ivUser goes to slot 1 and becomes the ivUser argument, and
        // tvDate at slot 7 fills tvDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUser, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.ivDot, 3);
        sViewsWithIds.put(R.id.tvUsername, 4);
        sViewsWithIds.put(R.id.ivMediaType, 5);
        sViewsWithIds.put(R.id.tvLastMessage, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
    }

    public ListItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: the root in slot 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // container is the root from slot 0, so its tag is cleared here once mapping is done;
        // setRootTag then records this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with one bit and asks for a rebind, which runs
                // executeBindings later rather than now.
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
        // No variables exist, so any id is ignored yet reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
