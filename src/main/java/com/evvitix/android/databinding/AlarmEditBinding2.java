/*
 * Finds the alarm editor views in an inflated tree and hands them to AlarmEditBinding. The public
 * constructor calls mapBindings with the id table, and the private one casts each array slot to
 * the type its field needs, then tags the root and marks everything dirty. No variables or
 * observed fields exist, so the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.evvitix.android.utils.quote.timeselector.view.PickerView;

/**
 * Binds the layout layout_time_selector, the alarm editor: hour and minute pickers, repeat, shake and delete, by view id under a LinearLayout root.
 */
public class AlarmEditBinding2 extends AlarmEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use 1 to
     * 9, and these slots must match the cast order in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintRoot, 1);
        sViewsWithIds.put(R.id.deleteAlarmTv, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
        sViewsWithIds.put(R.id.hourContainer, 4);
        sViewsWithIds.put(R.id.hourPicker, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.minutePicker, 7);
        sViewsWithIds.put(R.id.repeatTv, 8);
        sViewsWithIds.put(R.id.shakeCb, 9);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public AlarmEditBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 10 is one more than the highest slot, 9. Adding an id means raising this
        // count, or the array has no room for its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlarmEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (PickerView) bindings[5]
            , (ImageView) bindings[6]
            , (PickerView) bindings[7]
            , (TextView) bindings[8]
            , (CheckBox) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
