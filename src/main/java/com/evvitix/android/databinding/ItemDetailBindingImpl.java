/*
 * Builds a binding for the sleep situation layout from an inflated tree. mapBindings fills a
 * 14-slot array with the root in slot 0 and thirteen id-mapped views after it. The constructor
 * casts each slot and passes them to AbstractLinearBinding in slot order, then clears the root's
 * tag, attaches the binding and schedules a pass. The layout has no variables, so the lock-guarded
 * dirty flag only says whether executeBindings still has to run, and running it just clears the
 * flag.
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

/**
 * Binds the layout layout_sleep_situation, the sleep situation panel, by view id under a LinearLayout root.
 */
public class ItemDetailBindingImpl extends AbstractLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set the order of the superclass arguments. For example, statusIcon is
        // slot 10, so it is cast to ImageView and becomes the tenth view argument. Moving an id to
        // a different slot changes which parameter receives it.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.labelText, 4);
        sViewsWithIds.put(R.id.valueText, 5);
        sViewsWithIds.put(R.id.arrowIcon, 6);
        sViewsWithIds.put(R.id.middleLayout, 7);
        sViewsWithIds.put(R.id.hintText, 8);
        sViewsWithIds.put(R.id.detailText, 9);
        sViewsWithIds.put(R.id.statusIcon, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.footerText, 12);
        sViewsWithIds.put(R.id.footerLayout, 13);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: slot 0 for the root plus slots 1 to 13 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts cycle through TextView, ImageView and LinearLayout in a pattern that must
        // match the superclass parameter list one for one. A wrong widget type at any id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[13]
            );
        // The root stays private and is not passed up. Clearing its plain tag comes before
        // setRootTag, which links the root view back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; until a frame runs it, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough with no variables, and the lock pairs this write with the
            // clear in executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the -1 set by the field initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable fields, so the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
