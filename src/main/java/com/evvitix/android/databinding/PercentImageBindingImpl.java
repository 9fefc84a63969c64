/*
 * Connects a PercentCardBinding to an inflated tree. mapBindings fills a 6-slot array. The
 * constructor passes slots 1 to 5 to the base, including a PercentRelativeLayout from the androidx
 * percentlayout library, and keeps slot 0 as a RelativeLayout. One dirty long, read and written
 * inside synchronized(this), tracks pending rebinds.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class PercentImageBindingImpl extends PercentCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5. Slot 0 is not listed, so the array size passed to
        // mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.advLayout, 2);
        sViewsWithIds.put(R.id.advImg, 3);
        sViewsWithIds.put(R.id.skipTv, 4);
        sViewsWithIds.put(R.id.icon_right, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public PercentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PercentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is slots 3, 2, 1, 5 and 4. For example, the first ImageView argument is
        // advImg at slot 3, and the PercentRelativeLayout is advLayout at slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 has no matching base field, so it is kept privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The -1 initializer becomes 1 here, and the first rebind is scheduled.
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
            // Returns true whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset shares a lock with invalidateAll, so a later invalidate is not lost.
            mDirtyFlags = 0;
        }
    }
}
