/*
 * Binds a layout whose root view is itself a SleepStagePercentView. There is no id table, so
 * mapBindings fills a one-slot array with the root, which is handed straight to
 * SleepStageBaseBinding. No separate root field is kept. The remaining methods only track a
 * pending-rebind flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.custom.view.SleepStagePercentView;

public class SleepStagePercentBinding extends SleepStageBaseBinding   {

    /**
     * Null because no child view is looked up by id; the only view bound is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;
    public SleepStagePercentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 1, since slot 0 for the root is the only entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    /**
     * The root from slot 0 is cast to SleepStagePercentView. A root of any other type makes the
     * cast throw ClassCastException.
     */
    private SleepStagePercentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (SleepStagePercentView) bindings[0]
        );

        // initialize views
        this.stagePercentView.setTag(null);

        // Attaches this binding to the root, so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, because 0 local fields were given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Reset under the lock, so a racing invalidateAll either comes first or raises the flag
        // again afterwards. No view is written.
        synchronized(this) {
            dirtyFlagsCache = this.dirtyFlags;
            // reset all
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // Outside the lock, this asks ViewDataBinding to run executeBindings later.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
