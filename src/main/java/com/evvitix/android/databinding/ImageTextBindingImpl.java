/*
 * Connects an ImageTextBinding to an inflated tree. mapBindings fills a 5-slot array from the id
 * table. The constructor casts slots 1 to 4 into the base fields and keeps slot 0, a LinearLayout,
 * privately. One dirty long under synchronized(this) tracks whether a rebind is pending.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4, and slot 0 is left out, so the array needs 5 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.contentTv, 3);
        sViewsWithIds.put(R.id.okBtn, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from the slot order: titleText takes slot 3
        // (contentTv), subtitleText takes slot 4 (okBtn), and detailText takes slot 2 (titleTv).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The base class has no field for slot 0, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and schedules the first rebind.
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
            // Any nonzero value means that a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so there is nothing to observe.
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
            // The flag is reset under the same lock that invalidateAll uses, so the two never
            // interleave partway through.
            mDirtyFlags = 0;
        }
    }
}
