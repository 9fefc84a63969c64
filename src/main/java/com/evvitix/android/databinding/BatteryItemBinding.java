/*
 * Wires a battery settings layout into BatteryPanelBinding. It maps 26 id-tagged views plus the
 * root into a 27-slot array and hands the slots up in the order the superclass constructor
 * expects. It then clears the root LinearLayout's tag, stores the binding on the root view and
 * schedules a rebind. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it without touching any view.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class BatteryItemBinding extends BatteryPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 26; each slot is unique and stays below the count of 27 given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.settingTitle, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.leftLayout, 3);
        sViewsWithIds.put(R.id.centerLayout, 4);
        sViewsWithIds.put(R.id.batteryView, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.leftTitle, 7);
        sViewsWithIds.put(R.id.leftSubtitle, 8);
        sViewsWithIds.put(R.id.radioButton1, 9);
        sViewsWithIds.put(R.id.radioGroup1, 10);
        sViewsWithIds.put(R.id.radioButton2, 11);
        sViewsWithIds.put(R.id.rightLayout, 12);
        sViewsWithIds.put(R.id.footerPanel, 13);
        sViewsWithIds.put(R.id.footerText1, 14);
        sViewsWithIds.put(R.id.footerText3, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.radioButton3, 17);
        sViewsWithIds.put(R.id.headerLayout, 18);
        sViewsWithIds.put(R.id.headerTitle, 19);
        sViewsWithIds.put(R.id.headerSubtitle, 20);
        sViewsWithIds.put(R.id.spreadView1, 21);
        sViewsWithIds.put(R.id.radioButton4, 22);
        sViewsWithIds.put(R.id.footerText4, 23);
        sViewsWithIds.put(R.id.footerText2, 24);
        sViewsWithIds.put(R.id.divider1, 25);
        sViewsWithIds.put(R.id.radioButton5, 26);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Initialised to -1L so the binding is reported as pending from construction until
     * executeBindings runs; the methods below read and write it only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public BatteryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is slot 0 for the root plus the 26 mapped ids; a new id given slot 27 or higher would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private BatteryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and several share a type, so a swap still compiles; the first
        // three read slots 10, 12 and 11. Each cast throws ClassCastException at construction if
        // the view in that slot is of another class.
        super(bindingComponent, root, 0
                , (com.evvitix.android.widget.SpreadView) bindings[10]
                , (com.evvitix.android.widget.SpreadView) bindings[12]
                , (com.evvitix.android.widget.SpreadView) bindings[11]
                , (com.evvitix.android.widget.custom.BatteryGreenViewNew) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[18]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every view reference is
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit 0x1 instead of OR-ing; that is enough
            // because executeBindings tests no individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable is registered and
        // false is returned for any change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets under one lock, so an invalidateAll arriving after the reset sets
            // the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
