/*
 * Concrete binding for a layout with a RelativeLayout root, an LFRecyclerView and a title text
 * view. mapBindings gathers them into a three-slot array. The private constructor passes slot 2
 * and then slot 1 to the superclass and keeps slot 0 as the root. invalidateAll marks the binding
 * pending and schedules a rebind that only clears the flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class RefreshListBindingImpl extends ListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads; changing one means
        // changing the matching cast.
        sViewsWithIds.put(R.id.list_recycler, 1);
        sViewsWithIds.put(R.id.list_title_text, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title comes first: slot 2 is passed before slot 1 to follow the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // A non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
