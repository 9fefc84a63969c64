/*
 * Binds a RelativeLayout-rooted list page to RefreshListBaseBinding. mapBindings collects the root
 * and two id-marked views into three slots. The private constructor passes the footer TextView and
 * the LFRecyclerView to the superclass, tags the root and marks the binding dirty. A binding pass
 * does nothing but clear mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public class RecyclerPageBinding extends RefreshListBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.recyclerView is slot 1 and R.id.footer_layout slot 2; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
    }
    // views
    private final RelativeLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Three slots: two ids plus the root.
     */
    public RecyclerPageBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, 
        sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is passed before slot 1; the casts throw ClassCastException if footer_layout is not a
     * TextView or recyclerView is not an LFRecyclerView.
     */
    private RecyclerPageBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange(...) can always return
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LFRecyclerView) bindings[1]
        );
        // Slot 0, the RelativeLayout root.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root with this binding before invalidateAll() marks it dirty, so the first pending pass
        // finds it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * The reset happens under the lock shared with invalidateAll and hasPendingBindings; no view
     * is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * Pending while the flag is nonzero: -1 at construction, 1 after invalidateAll, 0 only after
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Writes 1 under the lock, then requestRebind schedules the pass that calls executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every variableId without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
