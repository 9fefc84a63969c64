/*
 * Connects a RadioGroupDetailBinding to an inflated tree. mapBindings fills a 10-slot array from
 * the id table, the constructor casts slots 1 to 9 into the nine base fields, and slot 0 is kept
 * as a LinearLayout. A single dirty long under synchronized(this) tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class RadioGroupDetailBindingImpl extends RadioGroupDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9, and slot 0 is absent, so mapBindings is given 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moneyTv, 1);
        sViewsWithIds.put(R.id.packLy, 2);
        sViewsWithIds.put(R.id.wechatLy, 3);
        sViewsWithIds.put(R.id.alipayLy, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.radioPack, 6);
        sViewsWithIds.put(R.id.radioWechat, 7);
        sViewsWithIds.put(R.id.radioAlipay, 8);
        sViewsWithIds.put(R.id.payBtn, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public RadioGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RadioGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order does not follow the slots. labelOne takes slot 4 (alipayLy), labelTwo
        // takes slot 1 (moneyTv), valueTwo takes slot 9 (payBtn), and footerText takes slot 3
        // (wechatLy). Each cast fails if the view has a different type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 has no base field, so it is kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on this view once it has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The -1 initializer becomes 1, and the first rebind is requested.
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
            // Any nonzero flag value means that a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The same lock as invalidateAll guards this reset, so an invalidate that arrives
            // after it stays pending.
            mDirtyFlags = 0;
        }
    }
}
