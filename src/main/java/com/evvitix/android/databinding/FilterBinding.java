/*
 * Concrete binding for the filter layout. It finds thirteen views, passes twelve of them to
 * AbstractFilterBinding and keeps the root RelativeLayout in its own private field.
 * ViewDataBinding.mapBindings fills the array using sViewsWithIds, with the root in slot 0. Rebind
 * state is one dirty flag that invalidateAll raises to 1 and executeBindings resets to 0. No
 * observable fields are tracked, so onFieldChange always returns false, and setVariable returns
 * true for any id without storing anything.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.FlexRadioGroup;

public class FilterBinding extends AbstractFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout relativeLayout;
    private long mDirtyFlags = -1L;

    static {
        // A null sIncludes tells mapBindings the layout has no included sub-layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.radiogroup1, 2);
        sViewsWithIds.put(R.id.radio1, 3);
        sViewsWithIds.put(R.id.radio2, 4);
        sViewsWithIds.put(R.id.radio3, 5);
        sViewsWithIds.put(R.id.radio4, 6);
        sViewsWithIds.put(R.id.radiogroup2, 7);
        sViewsWithIds.put(R.id.radio5, 8);
        sViewsWithIds.put(R.id.radio6, 9);
        sViewsWithIds.put(R.id.radio7, 10);
        sViewsWithIds.put(R.id.radio8, 11);
        sViewsWithIds.put(R.id.nextTv, 12);
    }

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 (nextTv) becomes filterTitle and slot 1 (text1) becomes tvFilterHint. radio1 to
        // radio8 fill the radio button fields in order, and radiogroup1 and radiogroup2 become
        // rgTokAll and rgTokName.
        super(bindingComponent, root, 0, (TextView) bindings[12], (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (FlexRadioGroup) bindings[2], (FlexRadioGroup) bindings[7], (TextView) bindings[1]);
        this.relativeLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it, before setRootTag records this
        // binding on root.
        this.relativeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
