/*
 * Binds a tabbed layout (a QMUITabSegment, a ViewPager, a LinearLayout and four text views) to
 * TabSegmentBinding2's fields. One dirty flag only drives an empty rebind. The public constructor
 * has mapBindings fill eight slots. The private one passes them to the superclass in the order 2,
 * 6, 3, 5, 4, 7, 1, then clears the root's tag, records the binding on the root view and marks it
 * dirty.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.R;

public class TabPagerBinding2 extends TabSegmentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * All bits set means dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_pager, 1);
        sViewsWithIds.put(R.id.t_total, 2);
        sViewsWithIds.put(R.id.tempTv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.temperatureTv, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root LinearLayout in slot 0 and the seven mapped ids in slots 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast is checked at run time, so tabLayout (slot 6) must be a QMUITabSegment and
        // viewpager (slot 7) a ViewPager in the layout.
        super(bindingComponent, view, 0, (TextView) bindings[2], (QMUITabSegment) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (ViewPager) bindings[7], (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Resets under the lock; the copied value is unused because no view is bound.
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
