/*
 * Maps a 5-slot view tree rooted at a RelativeLayout onto the four fields of
 * LayoutRecyclerBinding. The public constructor fills slots 1 to 4 from sViewsWithIds, and the
 * private constructor casts them in the parent's order, clears the root tag and requests the first
 * rebind. Nothing is observed, so the single dirty bit only marks a requested rebind, and
 * executeBindings clears it without touching any view.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class LayoutListBinding extends LayoutRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The four ids fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.header_layout_2, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.addAlarmTv, 4);
    }
    private final RelativeLayout mboundView0;

    public LayoutListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private LayoutListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position. Slot 4 (addAlarmTv) becomes titleText, slot 2 becomes
        // headerLayout, slot 1 (empty_text) becomes emptyText, and slot 3 becomes recyclerView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared once mapping has read it, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1L is the only flag in the map below.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
