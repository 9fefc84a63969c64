/*
 * Concrete binding for a layout with a LinearLayout root and seven id-tagged views, among them an
 * LFRecyclerView and a QMUIRelativeLayout. mapBindings fills an eight-slot array using the static
 * id table. The private constructor casts the slots into the superclass parameters, keeps the
 * root, and lets invalidateAll queue a first pass that only clears the dirty flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class PhotoDetailBindingImpl extends RefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids at slots 1 to 7; with the root at slot 0, this gives the eight slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.absence_image, 1);
        sViewsWithIds.put(R.id.absence_layout, 2);
        sViewsWithIds.put(R.id.page_name_text, 3);
        sViewsWithIds.put(R.id.null_layout, 4);
        sViewsWithIds.put(R.id.null_lock_image, 5);
        sViewsWithIds.put(R.id.null_lock_lable, 6);
        sViewsWithIds.put(R.id.list_recycler, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PhotoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: 2 as an ImageView, 1 as a
        // RelativeLayout, 5 as a QMUIRelativeLayout, 6, 4 and 3 as text views, and 7 as an
        // LFRecyclerView. Each cast must match the view found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (me.leefeng.lfrecyclerview.LFRecyclerView) bindings[7]
            );
        // The root is kept separately and its tag cleared before setRootTag links this binding to
        // the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reads the flag under the same lock that executeBindings and invalidateAll use to
                // write it.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
