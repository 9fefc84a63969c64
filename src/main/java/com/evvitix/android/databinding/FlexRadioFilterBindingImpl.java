/*
 * Connects a FlexRadioFilterBinding to an inflated tree. mapBindings fills an 8-slot array from
 * the id table, and the constructor casts slots 1 to 7 into the base fields and keeps slot 0
 * privately. A single dirty long, guarded by synchronized(this), records whether a rebind is
 * pending. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class FlexRadioFilterBindingImpl extends FlexRadioFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from this table. The seven ids occupy slots 1 to 7, which is why
        // mapBindings is given 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.radiogroup, 2);
        sViewsWithIds.put(R.id.radio1, 3);
        sViewsWithIds.put(R.id.radio2, 4);
        sViewsWithIds.put(R.id.radio3, 5);
        sViewsWithIds.put(R.id.radio4, 6);
        sViewsWithIds.put(R.id.nextTv, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public FlexRadioFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlexRadioFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, not the slots: labelOne takes slot 7 (nextTv),
        // footerText takes slot 1 (text1), and the FlexRadioGroup takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.evvitix.android.widget.FlexRadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The base class has no field for slot 0, so it is kept here as a RelativeLayout. The cast
        // fails if that view has another type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on this view once mapBindings has resolved it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Sets the dirty flag from its -1 initializer to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so a flag set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so no observed field change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
