/*
 * Binds a list-item layout to RelativeItemBinding's seven fields and keeps one dirty flag that
 * drives a rebind with no view updates. mapBindings fills seven slots. Unlike the other bindings
 * here, the root in slot 0 is passed to the superclass as container instead of being kept in a
 * private field. The constructor then clears container's tag, records the binding on the root view
 * and marks it dirty.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class SixViewItemBinding extends RelativeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.contentTv, 2);
        sViewsWithIds.put(R.id.icon_2, 3);
        sViewsWithIds.put(R.id.msgLy, 4);
        sViewsWithIds.put(R.id.actions, 5);
        sViewsWithIds.put(R.id.tertiary_text, 6);
    }

    public SixViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus ids 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SixViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is shuffled against field order. title gets slot 2 (contentTv), actions gets
        // slot 4 (msgLy), primaryText gets slot 5 (actions, cast to TextView) and tertiaryText
        // gets slot 1 (title).
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1]);
        // container is the root from slot 0, so this clears the root view's tag.
        this.container.setTag(null);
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
