/*
 * Concrete binding that finds ten views of one layout, feeds them to AbstractDetailBinding and
 * otherwise only tracks whether a rebind is pending. The public constructor has
 * ViewDataBinding.mapBindings fill a ten-slot array: the root goes in slot 0 and the ids from
 * sViewsWithIds fill slots 1 to 9. The private constructor casts the slots into the parent's
 * fields. mDirtyFlags is set to 1 by invalidateAll, zeroed by executeBindings and read by
 * hasPendingBindings.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class DetailCardBinding extends AbstractDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot of the bindings array. These numbers must match the indexes cast
        // in the private constructor, and the 10 passed to mapBindings must stay above the highest
        // slot, 9.
        sViewsWithIds.put(R.id.price_layout, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.top_container_2, 3);
        sViewsWithIds.put(R.id.rewardLy, 4);
        sViewsWithIds.put(R.id.arrow_2, 5);
        sViewsWithIds.put(R.id.action_row, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.causeTv, 9);
    }

    public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (causeTv) becomes buttonRow, slot 2 (titleTv) becomes penText and slot 0, the
        // root, becomes rootLayout. Because the mapping is positional, the parent's parameter
        // order decides where each view lands.
        super(bindingComponent, root, 0, (TextView) bindings[9], (RelativeLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[7], (View) bindings[8], (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
