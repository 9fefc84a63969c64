/*
 * Binds a layout holding a recycler view, a relative-layout panel and a text view to the fields of
 * ListPageBinding3. One dirty flag only schedules an empty rebind. The public constructor has
 * mapBindings fill four slots. The private one passes slots 3, 2 and 1 to the superclass in that
 * order, then clears the root's tag, records the binding on the root view and marks it dirty.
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

public class RefreshListBinding3 extends ListPageBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.nofeelRl, 2);
        sViewsWithIds.put(R.id.addCaculate, 3);
    }

    public RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts are checked at run time: slot 1 must be an LFRecyclerView, slot 2 a RelativeLayout
        // and slot 3 a TextView, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[3], (RelativeLayout) bindings[2], (LFRecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // 1 is the only flag used; hasPendingBindings then reports true until executeBindings
            // resets it to 0.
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
