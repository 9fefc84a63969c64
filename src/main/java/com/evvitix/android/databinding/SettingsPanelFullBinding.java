/*
 * Finds the settings views in an inflated LinearLayout tree, passes them to SettingsPanelBinding
 * and tracks whether a rebind is pending. The public constructor gets an 11-slot array from
 * mapBindings, and the private one unpacks it by index: slot 0 is the root, slots 1 to 10 are the
 * views keyed in sViewsWithIds. Nothing is observed, so the dirty flag is the only state;
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's lock.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

/**
 * Binds the layout activity_sleep_setting, the sleep settings: toggles, do-not-disturb time and light colour, by view id under a LinearLayout root.
 */
public class SettingsPanelFullBinding extends SettingsPanelBinding {

    /**
     * Null because no included layouts are bound here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionRow, 1);
        sViewsWithIds.put(R.id.dndTimeTv, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.pushTb, 5);
        sViewsWithIds.put(R.id.secondToggle, 6);
        sViewsWithIds.put(R.id.shakeCb, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.switchRow, 9);
        sViewsWithIds.put(R.id.switchToggle, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public SettingsPanelFullBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: ten keyed views in slots 1 to 10 plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsPanelFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed; each cast throws
        // ClassCastException if the view found at that slot has another type.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ToggleButton) bindings[5]
            , (ToggleButton) bindings[6]
            , (CheckBox) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (ToggleButton) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field is set; it moves
        // mDirtyFlags from -1 to 1.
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
