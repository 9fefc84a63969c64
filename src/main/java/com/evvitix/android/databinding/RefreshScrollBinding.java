/*
 * Fills RefreshListBinding4 from a five-slot mapping whose root is a ScrollView. No variables are
 * bound: the constructor stores the binding on the root and sets the dirty flag, and
 * executeBindings just clears it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;

public class RefreshScrollBinding extends RefreshListBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids resolve through the R class imported above. Slots 1 to 4 are the indices the
        // constructor reads.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.sourceTv, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * -1 sets all bits, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public RefreshScrollBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root slot plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefreshScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to ScrollView and becomes scrollView; slot 3 goes to
        // nestedScrollView and slot 4 to lfRecyclerView. A view of another class under any id
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // scrollView is the root here, so this clears the root's tag.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that, with no variables, only resets the flag to 0.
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
        // Always false, because no observed fields exist.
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
        return variableSet;
    }
}
