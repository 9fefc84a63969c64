/*
 * Binds a layout with two image panels to DualImageBinding's four fields and keeps a dirty flag
 * that only drives an empty rebind. mapBindings fills five slots. The private constructor hands
 * the icons and panels to the superclass in the order it expects, clears the root's tag, records
 * the binding on the root view and marks it dirty. setVariable and onFieldChange change nothing
 * because no variables are handled.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class ImagePairBinding extends DualImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_panel, 1);
        sViewsWithIds.put(R.id.icon1, 2);
        sViewsWithIds.put(R.id.left_panel, 3);
        sViewsWithIds.put(R.id.icon2, 4);
    }

    public ImagePairBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ImagePairBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields are filled by slot, not by table order: leftIcon is slot 2 (icon1), rightIcon
        // slot 4 (icon2), leftPanel slot 3 (left_panel) and rightPanel slot 1 (right_panel).
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[3], (RelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Resets under the lock so an invalidateAll that races with this call is not lost; the
            // local copy is unused.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit, then calls requestRebind() after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
