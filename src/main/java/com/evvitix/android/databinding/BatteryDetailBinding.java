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

import com.evvitix.android.widget.SpreadView;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

/**
 * Binding for a layout whose 38 id'd views fill slots 1 to 38 of the bindings array; slot 0 is the
 * root LinearLayout. No field is observed, so it never rebinds on a data change.
 */
public class BatteryDetailBinding extends BatterySettingsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Every slot number here must match the
     * index cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Starts at all bits set, so the binding counts as dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 38 with no gaps or duplicates. A repeated slot would leave one superclass
        // view null.
        sViewsWithIds.put(2131296763, 1);
        sViewsWithIds.put(2131298284, 2);
        sViewsWithIds.put(2131297247, 3);
        sViewsWithIds.put(2131296827, 4);
        sViewsWithIds.put(2131296520, 5);
        sViewsWithIds.put(2131298456, 6);
        sViewsWithIds.put(2131297053, 7);
        sViewsWithIds.put(2131298124, 8);
        sViewsWithIds.put(2131298128, 9);
        sViewsWithIds.put(2131298126, 10);
        sViewsWithIds.put(2131296429, 11);
        sViewsWithIds.put(2131296431, 12);
        sViewsWithIds.put(2131296430, 13);
        sViewsWithIds.put(2131298334, 14);
        sViewsWithIds.put(2131299198, 15);
        sViewsWithIds.put(2131299027, 16);
        sViewsWithIds.put(2131297702, 17);
        sViewsWithIds.put(2131299222, 18);
        sViewsWithIds.put(2131297704, 19);
        sViewsWithIds.put(2131297832, 20);
        sViewsWithIds.put(2131297831, 21);
        sViewsWithIds.put(2131298966, 22);
        sViewsWithIds.put(2131297737, 23);
        sViewsWithIds.put(2131298596, 24);
        sViewsWithIds.put(2131296563, 25);
        sViewsWithIds.put(2131297278, 26);
        sViewsWithIds.put(butterknife.R.id.line3, 27);
        sViewsWithIds.put(2131298911, 28);
        sViewsWithIds.put(2131297703, 29);
        sViewsWithIds.put(2131297829, 30);
        sViewsWithIds.put(2131297830, 31);
        sViewsWithIds.put(2131298972, 32);
        sViewsWithIds.put(2131297741, 33);
        sViewsWithIds.put(2131299347, 34);
        sViewsWithIds.put(2131299368, 35);
        sViewsWithIds.put(2131298491, 36);
        sViewsWithIds.put(2131297775, 37);
        sViewsWithIds.put(2131298910, 38);
    }

    public BatteryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 39 is the array size: the root at slot 0 plus the 38 mapped slots. It must stay above
        // the largest slot number, or mapBindings cannot store that view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, sIncludes, sViewsWithIds));
    }

    private BatteryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. Each cast must match
        // the real view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (SpreadView) bindings[11], (SpreadView) bindings[13], (SpreadView) bindings[12], (BatteryGreenViewNew) bindings[5], (RadioButton) bindings[25], (ImageView) bindings[1]
                , (LinearLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (RadioButton) bindings[26], (LinearLayout) bindings[17], (LinearLayout) bindings[29], (LinearLayout) bindings[19], (RadioGroup) bindings[23], (RadioGroup) bindings[33], (View) bindings[37]
                , (View) bindings[27], (RelativeLayout) bindings[30], (TextView) bindings[31], (TextView) bindings[21], (RelativeLayout) bindings[20], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[2], (ImageView) bindings[14], (TextView) bindings[6]
                , (RadioButton) bindings[36], (RadioButton) bindings[24], (TextView) bindings[38], (TextView) bindings[28], (TextView) bindings[22], (TextView) bindings[32], (ImageView) bindings[16], (ImageView) bindings[15], (TextView) bindings[18], (RadioButton) bindings[34]
                , (RadioButton) bindings[35]);
        // Slot 0 always holds the root view passed in.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has run.
        this.rootLayout.setTag(null);
        // Runs before invalidateAll() so its work on the view precedes the first dirty mark.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }
}
