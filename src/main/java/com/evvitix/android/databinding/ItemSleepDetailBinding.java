/*
 * Maps a 13-slot view tree rooted at a RelativeLayout onto the twelve arguments of the
 * FlexFormBinding constructor, three of which are FlexboxLayouts. The public constructor fills the
 * slots from sViewsWithIds. The private constructor casts them into the parent's argument order,
 * clears the root tag and requests the first rebind. Nothing is observed, so the single dirty bit
 * only marks a requested rebind, and executeBindings clears it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ItemSleepDetailBinding extends FlexFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 12, and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.third_label, 1);
        sViewsWithIds.put(R.id.toTimeTv, 2);
        sViewsWithIds.put(R.id.totalTimeLy, 3);
        sViewsWithIds.put(R.id.second_label, 4);
        sViewsWithIds.put(R.id.first_flex, 5);
        sViewsWithIds.put(R.id.fourth_label, 6);
        sViewsWithIds.put(R.id.second_flex, 7);
        sViewsWithIds.put(R.id.soberDescTv, 8);
        sViewsWithIds.put(R.id.soberLy, 9);
        sViewsWithIds.put(R.id.adjustSleepTimell, 10);
        sViewsWithIds.put(R.id.adjustSleepTimeRl, 11);
        sViewsWithIds.put(R.id.adjustSleepTime, 12);
    }
    private final RelativeLayout mboundView0;

    public ItemSleepDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers the root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }
    private ItemSleepDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's, not the slot order. The first argument is slot 12,
        // adjustSleepTime as a TextView, and the last is slot 3, a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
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
                // Bit 0x1L is the only flag, and it keeps hasPendingBindings true until
                // executeBindings runs.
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
        // With zero observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, and nothing else is done with them.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
