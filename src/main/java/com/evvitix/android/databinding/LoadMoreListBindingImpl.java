/*
 * Adapts an inflated list layout to ListPageBinding4. The id table places recyclerView in slot 1
 * and footer_layout in slot 2, mapBindings gathers them with the RelativeLayout root in slot 0,
 * and the constructor hands them to the superclass. The layout has no variables, so the rebind
 * hooks only set and clear a dirty flag.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class LoadMoreListBindingImpl extends ListPageBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
    }
    private final android.widget.RelativeLayout containerLayout;

    public LoadMoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the two mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadMoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the footer TextView first and the LFRecyclerView second, so slot 2
        // is read before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[1]
            );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings is true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
