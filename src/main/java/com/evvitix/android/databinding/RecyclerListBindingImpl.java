/*
 * Connects a RecyclerListBinding to an inflated tree. mapBindings fills a 2-slot array, the base
 * receives the LFRecyclerView at slot 1, and slot 0 is kept as a RelativeLayout. A dirty long
 * guarded by synchronized(this) records whether a rebind is pending.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The only id fills slot 1, and slot 0 is not listed, so mapBindings is given 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_view_2, 1);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets zero observed fields and the single list view.
        super(bindingComponent, root, 0
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[1]
            );
        // The base class takes no argument for slot 0, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view.
        setRootTag(root);
        // Changes the flag from -1 to 1 and schedules the first rebind.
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
            // Read under the lock that the writers also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // hasPendingBindings returns false after this until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
