/*
 * Concrete binding for a layout with one id-marked view. It binds no expressions, so its only
 * state is a dirty flag that a rebind clears. The public constructor maps the view tree into a
 * two-slot array. The private constructor hands slots 1 and 0 to ImageLabelBinding, clears the
 * mapping tag, registers the binding on the root and schedules the first pass through
 * invalidateAll.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ImageCardBinding extends ImageLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.closeImg to slot 1; slot 0 holds the root, which is why mapBindings is asked for 2
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeImg, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1. Any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );

        // Clears the tag that mapping read from this view, so the view's tag is free for other
        // code.
        containerLayout.setTag(null);

        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag under the same lock that executeBindings uses, then asks the base class to
     * schedule a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and zeroes them inside one lock, so an invalidateAll racing with this pass
     * either lands before it or leaves the flag set for the next one. No view is written, so the
     * pass only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports success for any id and value; nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
