/*
 * Concrete binding for a scrolling page with a header, several text views and a list. It maps the
 * root and nine id-marked views into a ten-slot array and passes the nine views into the
 * ListPageBinding5 fields. It keeps the root ScrollView privately. No expressions are bound, so
 * state is one dirty flag, which invalidateAll sets and executeBindings clears under one lock.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class ScrollListPageBinding extends ListPageBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 9 go to these ids; slot 0 is the root, so the array has 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout_3, 1);
        sViewsWithIds.put(R.id.tag, 2);
        sViewsWithIds.put(R.id.moneyTv, 3);
        sViewsWithIds.put(R.id.subtitle_text_3, 4);
        sViewsWithIds.put(R.id.reachPercentTv, 5);
        sViewsWithIds.put(R.id.reachTimeTv, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
    }

    @NonNull
    private final ScrollView rootScrollView;

    /**
     * All bits set at first, then 1 after the constructor's invalidateAll; nonzero means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ScrollListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScrollListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by parameter position, not by id name. emptyText gets slot 9
        // (R.id.footer_layout), footerText slot 3 (R.id.moneyTv), topText slot 2 (R.id.tag),
        // listView slot 8 and scrollContainer slot 7.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LFRecyclerView) bindings[8]
                , (NestedScrollView) bindings[7]
                , (TextView) bindings[2]
        );

        // The root from slot 0 is kept here because ListPageBinding5 has no parameter for it;
        // assigning it is only possible after super returns.
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
     */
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
     * Sets the flag before requesting a pass so the pass always finds it nonzero.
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
     * Takes and zeroes the flag atomically with respect to invalidateAll; no view is written.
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
     * Returns true for any id and value, keeping nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
