/*
 * Binds a five-text-view row layout to TextInfoBaseBinding's fields and keeps a dirty flag that
 * schedules an empty rebind. The public constructor has mapBindings fill a six-slot array: the
 * root plus the five ids in sViewsWithIds. The private constructor casts the slots into superclass
 * parameters and marks the binding dirty. executeBindings only clears the flag, since there are no
 * variables.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class FiveTextRowBinding extends TextInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupTv, 1);
        sViewsWithIds.put(R.id.statusTv, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.targetTv, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    public FiveTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 for the root LinearLayout and slots 1 to 5 for the mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FiveTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order. titleText gets slot 3 (name_text), valueText slot 5
        // (title_text), nameText slot 1 (groupTv), dateText slot 2 (statusTv) and statusText slot
        // 4 (targetTv).
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Clears the flag under the lock; the copied value goes unused because there is
            // nothing to bind.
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
        boolean variableSet = true;
        return variableSet;
    }
}
