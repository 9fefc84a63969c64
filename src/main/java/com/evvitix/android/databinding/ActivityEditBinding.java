/*
 * Binds a layout whose root is a ScrollView to the seven widget fields that
 * ActivityFeedbackBinding declares. The public constructor walks the view tree into an 8-slot
 * array, using sViewsWithIds to place each view id in a slot. The private constructor then casts
 * those slots into the parent's argument order. No variables or observable fields exist here, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ActivityEditBinding extends ActivityFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers, not view ids, decide which parent field a view reaches. For example, codeEd is
     * stored in slot 3, and the private constructor passes slot 3 as the first EditText argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeTv, 1);
        sViewsWithIds.put(R.id.phoneTv, 2);
        sViewsWithIds.put(R.id.codeEd, 3);
        sViewsWithIds.put(R.id.verifyTv, 4);
        sViewsWithIds.put(R.id.pwdEd, 5);
        sViewsWithIds.put(R.id.visible_toggle, 6);
        sViewsWithIds.put(R.id.progress_holder, 7);
    }
    private final ScrollView mboundView0;

    public ActivityEditBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root in slot 0 plus the seven ids in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private ActivityEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pending-bindings pass reaches
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit, flag 0 in the map below. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Nothing is observed (local field count 0), so every change report falls through and
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock means a rebind request that arrives
            // during execution sets a fresh flag instead of being lost.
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
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
