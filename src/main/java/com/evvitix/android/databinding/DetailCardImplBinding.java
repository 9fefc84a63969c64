/*
 * Locates the order card views under a LinearLayout root and passes them to CardInfoBinding: a
 * QMUIRelativeLayout card, eight texts, an icon and a plain View divider. mapBindings builds an
 * eleven-slot array from sViewsWithIds, and the private constructor casts slots 1 to 10 in the
 * parent's order. The dirty flag alone tracks pending work: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Binds the layout item_order, an exchange order card, by view id under a LinearLayout root.
 */
public class DetailCardImplBinding extends CardInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
        sViewsWithIds.put(R.id.valueText, 7);
        sViewsWithIds.put(R.id.unitText, 8);
        sViewsWithIds.put(R.id.actionText, 9);
        sViewsWithIds.put(R.id.footerText, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public DetailCardImplBinding(DataBindingComponent bindingComponent, View root) {
        // Count 11 is slot 0 plus the ten ids numbered 1 to 10. Each id added needs the count
        // raised by one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailCardImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast only to View, so the divider may be any view type. Every other slot must
        // hold an instance of the class named, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (QMUIRelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The -1L at declaration already sets every bit, so the binding reports pending work
            // even before this runs. Here the flag narrows to the single bit 1.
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
