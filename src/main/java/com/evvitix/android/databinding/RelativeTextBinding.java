/*
 * Fills TextTripleBinding's three TextView fields from a layout rooted at a RelativeLayout, using
 * a 4-slot mapBindings array. It then clears the root tag, registers the binding on the root and
 * requests a first rebind. The flag methods only track pending state; no text is set here.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class RelativeTextBinding extends TextTripleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rightText, 1);
        sViewsWithIds.put(R.id.leftText, 2);
        sViewsWithIds.put(R.id.middleText, 3);
    }

    private final RelativeLayout rootLayout;
    /**
     * Begins at -1L so hasPendingBindings is true until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;


    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is slot 0 for the root RelativeLayout plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText takes slot 2 (leftText), secondText slot 3 (middleText) and thirdText slot 1
        // (rightText), so the fields run left, middle, right even though the id map lists
        // rightText first.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
