/*
 * Binds the withdraw layout under a LinearLayout root: sixteen views are found by id into a
 * seventeen-slot array and passed to RadioFormBinding2 in slot order. The mapping of ids to slots
 * decides which radio resource each optionN field holds. After storing the root, the constructor
 * marks the binding dirty and requests a rebind, which only clears the flag because no data is
 * bound.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.FlexRadioGroup;

/**
 * Binds the layout activity_withdraw, the withdraw form: preset amounts, amount input and submit, by view id under a LinearLayout root.
 */
public class RadioFormBindingImpl2 extends RadioFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.footerText, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.inputEdit, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.moneyTv, 6);
        // Radio ids take slots 7 to 12 in this order, so option1 is radio_100, option2 is
        // radio_30, option3 is radio_300, option4 is radio_50, option5 is radio_80 and option6 is
        // radio_all; the option numbers do not follow the numbers in the ids.
        sViewsWithIds.put(R.id.radio_100, 7);
        sViewsWithIds.put(R.id.radio_30, 8);
        sViewsWithIds.put(R.id.radio_300, 9);
        sViewsWithIds.put(R.id.radio_50, 10);
        sViewsWithIds.put(R.id.radio_80, 11);
        sViewsWithIds.put(R.id.radio_all, 12);
        // optionGroup is slot 13, after the buttons, and is cast to FlexRadioGroup.
        sViewsWithIds.put(R.id.optionGroup, 13);
        sViewsWithIds.put(R.id.statusTv, 14);
        sViewsWithIds.put(R.id.subtitleText, 15);
        sViewsWithIds.put(R.id.withDrawBtn, 16);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RadioFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 plus sixteen ids, the highest being withDrawBtn at 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RadioFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (FlexRadioGroup) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first executeBindings pass.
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
            // Only the flag is reset; this binding writes to no view, including inputEdit and the
            // radio buttons.
            mDirtyFlags = 0;
        }
    }
}
