/*
 * Binds a battery-detail layout to the 38 view fields of BatterySettingsBinding and keeps one
 * dirty flag that schedules a rebind with no view updates. The public constructor has mapBindings
 * collect views into a 39-slot array, with each view's slot taken from sViewsWithIds. The private
 * constructor casts each slot into its superclass parameter, clears the root's tag, records the
 * binding on the root view and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.SpreadView;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

public class BatteryDetailBinding extends BatterySettingsBinding {

    /**
     * Null because no included layouts need resolving during mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapped array; slot 0 is left for the root, so the ids
     * take slots 1 to 38.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Starts at all bits set, so the binding counts as dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.nameTv, 2);
        sViewsWithIds.put(R.id.left_subtitle, 3);
        sViewsWithIds.put(R.id.left_layout_2, 4);
        sViewsWithIds.put(R.id.batteryImg, 5);
        sViewsWithIds.put(R.id.powerTv, 6);
        sViewsWithIds.put(R.id.left_title, 7);
        sViewsWithIds.put(R.id.modeOneBtn, 8);
        sViewsWithIds.put(R.id.modeTwoBtn, 9);
        sViewsWithIds.put(R.id.modeThreeBtn, 10);
        sViewsWithIds.put(R.id.animOne, 11);
        sViewsWithIds.put(R.id.animTwo, 12);
        sViewsWithIds.put(R.id.animThree, 13);
        sViewsWithIds.put(R.id.oneFlag, 14);
        sViewsWithIds.put(R.id.twoFlag, 15);
        sViewsWithIds.put(R.id.threeFlag, 16);
        sViewsWithIds.put(R.id.center_layout, 17);
        sViewsWithIds.put(R.id.typeTv, 18);
        sViewsWithIds.put(R.id.bottom_layout_2, 19);
        sViewsWithIds.put(R.id.footer_layout_4, 20);
        sViewsWithIds.put(R.id.header_subtitle, 21);
        sViewsWithIds.put(R.id.tag, 22);
        sViewsWithIds.put(R.id.radio_group1, 23);
        sViewsWithIds.put(R.id.redBtn, 24);
        sViewsWithIds.put(R.id.blueBtn, 25);
        sViewsWithIds.put(R.id.radio_button2, 26);
        sViewsWithIds.put(butterknife.R.id.line3, 27);
        sViewsWithIds.put(R.id.startTwoBtn, 28);
        sViewsWithIds.put(R.id.right_layout_2, 29);
        sViewsWithIds.put(R.id.header_layout_5, 30);
        sViewsWithIds.put(R.id.header_title, 31);
        sViewsWithIds.put(R.id.tagThree, 32);
        sViewsWithIds.put(R.id.radio_group2, 33);
        sViewsWithIds.put(R.id.whiteBtn, 34);
        sViewsWithIds.put(R.id.yellowBtn, 35);
        sViewsWithIds.put(R.id.purpleBtn, 36);
        sViewsWithIds.put(R.id.divider3, 37);
        sViewsWithIds.put(R.id.startThreeBtn, 38);
    }

    public BatteryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 39 must stay one above the highest slot in sViewsWithIds, because the array
        // mapBindings returns is sized by it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
    }

    private BatteryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order, not slot order, decides which field gets each view: slot 11 (animOne)
        // goes first and slot 5 (batteryImg) fourth. Each cast must match the view class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (SpreadView) bindings[11], (SpreadView) bindings[13], (SpreadView) bindings[12], (BatteryGreenViewNew) bindings[5], (RadioButton) bindings[25], (ImageView) bindings[1]
                , (LinearLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (RadioButton) bindings[26], (LinearLayout) bindings[17], (LinearLayout) bindings[29], (LinearLayout) bindings[19], (RadioGroup) bindings[23], (RadioGroup) bindings[33], (View) bindings[37]
                , (View) bindings[27], (RelativeLayout) bindings[30], (TextView) bindings[31], (TextView) bindings[21], (RelativeLayout) bindings[20], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (ImageView) bindings[14], (TextView) bindings[6]
                , (RadioButton) bindings[36], (RadioButton) bindings[24], (TextView) bindings[38], (TextView) bindings[28], (TextView) bindings[22], (TextView) bindings[32], (ImageView) bindings[16], (ImageView) bindings[15], (TextView) bindings[18], (RadioButton) bindings[34]
                , (RadioButton) bindings[35]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Empties the root view's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        // Runs before invalidateAll() so its work on the view precedes the first dirty mark.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, and the superclass got a local field count of 0, so
        // no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and resets the flags under the lock, so an invalidateAll racing with this
            // call leaves its flag for the next pass; the copy is unused because nothing is bound.
            final long dirtyFlags = this.mDirtyFlags;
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
        // Accepts any variable id and reports it as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
