/*
 * Concrete binding with four slots. The root RelativeLayout in slot 0 is kept in a private field,
 * and slots 1 to 3 become the three text fields of AbstractTripleTextBinding. The public
 * constructor calls mapBindings with the three-id table, and the private one casts and forwards
 * the views. Like the sibling bindings, it binds no variables and only keeps a dirty flag for
 * hasPendingBindings.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class TripleTextBinding extends AbstractTripleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout relativeLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTv, 1);
        sViewsWithIds.put(R.id.operatBtn, 2);
        sViewsWithIds.put(R.id.tipsTv, 3);
    }

    public TripleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TripleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentTv becomes tvDate, operatBtn becomes tvLeft and tipsTv becomes tvRight. operatBtn
        // is cast to TextView, so the view with that id must be a TextView or a subclass of it.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.relativeLayout = (RelativeLayout) bindings[0];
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
            // Any nonzero value marks work as pending for hasPendingBindings. requestRebind then
            // schedules executeBindings, which zeroes the flag again.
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
