/*
 * Binds a three-slot layout whose LinearLayout root is kept privately, and passes two identified
 * views up to IconLayoutBinding. It carries no variables, so its binding pass only clears the
 * dirty flag set at construction or by invalidateAll.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ImageLayoutBinding extends com.evvitix.android.databinding.IconLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 and 2 after the root's slot 0, and the constructor reads the same
        // indices.
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.content_layout_3, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root slot plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView from slot 1 goes first and the LinearLayout from slot 2 second. A view of
        // another class under either id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields were registered (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id is accepted and nothing is stored.
        return variableSet;
    }
}
