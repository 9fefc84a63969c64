/*
 * Binds a layout whose root RelativeLayout holds an LFRecyclerView and a footer TextView. Both are
 * found by id and passed to the RecyclerBaseBinding constructor, footer first. The root is kept
 * privately with its tag cleared. No variables or observable fields exist, so the other methods
 * only keep a pending-rebind flag: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tells whether it is non-zero.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import me.leefeng.lfrecyclerview.LFRecyclerView;

public class RecyclerBinding2 extends RecyclerBaseBinding   {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1, footer_layout slot 2 and the root slot 0, which gives the
        // array length of 3 used below.
        viewsWithIds.put(R.id.recyclerView, 1);
        viewsWithIds.put(R.id.footer_layout, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while bindings are pending
    private long dirtyFlags = 0xffffffffffffffffL;

    public RecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * The superclass gets slot 2 (the footer TextView) before slot 1 (the LFRecyclerView). A view
     * with footer_layout that is not a TextView makes the cast throw ClassCastException.
     */
    private RecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LFRecyclerView) bindings[1]
        );

        // initialize views
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that placed the root in slot 0.
        this.rootLayout.setTag(null);

        // Links this binding to the root view for DataBindingUtil.getBinding.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, since 0 local fields were passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Reset under the lock, so a concurrent invalidateAll either precedes the reset or sets
        // the flag again for another pass. No view is updated.
        synchronized (this) {
            dirtyFlagsCache = this.dirtyFlags;
            // reset all
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Outside the lock, this schedules executeBindings through ViewDataBinding.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
