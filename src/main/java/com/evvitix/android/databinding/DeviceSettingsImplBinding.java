/*
 * Builds the device settings binding from a view tree that has already been inflated. The public
 * constructor calls ViewDataBinding.mapBindings, which walks the tree once and fills a 28-slot
 * array: slot 0 holds the root and slots 1 to 27 hold the views listed in sViewsWithIds. The
 * private constructor casts each slot, passes them to the superclass in slot order, then tags the
 * root and schedules a first pass. The layout has no variables or expressions, so mDirtyFlags only
 * records whether a pass is pending. Every access to it is guarded by the object's lock.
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

import com.evvitix.android.widget.custom.BatteryGreenViewNew;
import com.evvitix.android.widget.custom.RadioView;

/**
 * Binds the layout activity_tec_detail, the device detail screen: battery, rows of functions and the font size selector, by view id under a LinearLayout root.
 */
public class DeviceSettingsImplBinding extends DeviceSettingsBinding {

    /**
     * There are no included layouts, so mapBindings resolves views only through the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slot, not the name of the id,
        // decides which field receives the view. For example, tv_change_size goes to slot 1, and
        // the constructor passes slot 1 as actionButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_size, 1);
        sViewsWithIds.put(R.id.arrowIcon, 2);
        sViewsWithIds.put(R.id.device_exchange_block, 3);
        sViewsWithIds.put(R.id.tv_set_help, 4);
        sViewsWithIds.put(R.id.batteryView, 5);
        sViewsWithIds.put(R.id.bottomPanel, 6);
        sViewsWithIds.put(R.id.tv_tec_edit, 7);
        sViewsWithIds.put(R.id.dateText, 8);
        sViewsWithIds.put(R.id.detailText, 9);
        sViewsWithIds.put(R.id.extraText, 10);
        sViewsWithIds.put(R.id.footerPanel, 11);
        sViewsWithIds.put(R.id.image_tec_back, 12);
        sViewsWithIds.put(R.id.nameText, 13);
        sViewsWithIds.put(R.id.radioView, 14);
        sViewsWithIds.put(R.id.rowFive, 15);
        sViewsWithIds.put(R.id.rowFour, 16);
        sViewsWithIds.put(R.id.rowOne, 17);
        sViewsWithIds.put(R.id.rowSix, 18);
        sViewsWithIds.put(R.id.rowThree, 19);
        sViewsWithIds.put(R.id.rowTwo, 20);
        sViewsWithIds.put(R.id.statusText, 21);
        sViewsWithIds.put(R.id.summaryText, 22);
        sViewsWithIds.put(R.id.tv_help_help, 23);
        sViewsWithIds.put(R.id.timeText, 24);
        sViewsWithIds.put(R.id.titleText, 25);
        sViewsWithIds.put(R.id.topPanel, 26);
        sViewsWithIds.put(R.id.ly_connect_device, 27);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public DeviceSettingsImplBinding(DataBindingComponent bindingComponent, View root) {
        // The size 28 covers slot 0 for the root plus the 27 slots assigned in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DeviceSettingsImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are tracked. Each cast throws
        // ClassCastException during construction if the view at that slot has a different type.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (BatteryGreenViewNew) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (RadioView) bindings[14]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            );
        // Clears the root's plain tag, which mapBindings has already read. setRootTag then
        // attaches this binding to the root so DataBindingUtil can return it later for that view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags are already nonzero from their initializer, but only requestRebind inside
        // invalidateAll queues executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no variables whose changes need telling apart.
            // The same lock guards the read in hasPendingBindings and the clear in
            // executeBindings.
            mDirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable fields exist, so nothing is stored, and every id, known or not, is reported
        // as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change can never call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass because there are no expressions to evaluate.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
