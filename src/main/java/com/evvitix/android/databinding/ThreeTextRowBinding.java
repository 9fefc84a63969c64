/*
 * Binds a layout of three text views to ThreeTextItemBinding's label, value and hint fields, with
 * one dirty flag that schedules a rebind that updates nothing. mapBindings fills four slots from
 * sViewsWithIds. The private constructor hands slots 1 to 3 to the superclass in order, clears the
 * root's tag, records the binding on the root view and calls invalidateAll.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class ThreeTextRowBinding extends ThreeTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTv, 1);
        sViewsWithIds.put(R.id.operatBtn, 2);
        sViewsWithIds.put(R.id.only_text, 3);
    }

    public ThreeTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root RelativeLayout at 0, contentTv at 1, operatBtn at 2 and only_text
        // at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ThreeTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go straight to fields: labelText is contentTv, valueText is operatBtn (cast to
        // TextView) and hintText is only_text.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Sets the dirty bit, then calls requestRebind() outside the lock.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since the binding has no variables to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }
}
