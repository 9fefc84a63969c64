/*
 * Binds a LinearLayout-rooted toggle row to ToggleSettingBaseBinding. mapBindings puts the root
 * and five id-marked views in six slots. The private constructor hands the five to the superclass,
 * keeps the root, tags it and requests a rebind. With no variables or observed fields, a binding
 * pass only clears mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ToggleItemBinding extends ToggleSettingBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 5, slot 0 being the root. R.id.ti_push_tb is slot 2, which becomes
     * toggleButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ti_switchLy, 1);
        sViewsWithIds.put(R.id.ti_push_tb, 2);
        sViewsWithIds.put(R.id.ti_timeLy, 3);
        sViewsWithIds.put(R.id.title_view_3, 4);
        sViewsWithIds.put(R.id.ti_time_tv, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Six slots: five ids and the root.
     */
    public ToggleItemBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, 
        sIncludes, sViewsWithIds));
    }
    private ToggleItemBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Order traced: 4 title_view_3 to titleView, 2 ti_push_tb to toggleButton, 1 ti_switchLy
        // to firstRow, 3 ti_timeLy to secondRow, 5 ti_time_tv to valueView. A type mismatch at any
        // id throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ToggleButton) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
        );
        // Slot 0 is the LinearLayout root; its plain tag is cleared next.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Attach comes before invalidateAll() so the scheduled pass finds this binding.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Local field count is 0, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Clears the flag under the lock; views are left untouched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings; -1 and 1 both
     * count as pending.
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
    @Override
    public void invalidateAll() {
        // Full rebind request; hasPendingBindings() stays true until executeBindings() runs.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variableId returns true; the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
