/*
 * Creates the mission screen binding from an inflated tree using an 11-slot array from
 * mapBindings, with the root in slot 0. Each id-mapped view is cast and handed to the superclass
 * in slot order. The same lock-guarded dirty flag as the other generated bindings tracks whether a
 * pass is pending, and each pass only clears it.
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

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Binds the layout activity_mission, the mission screen: sign-in card, tags and mission lists, by view id under a LinearLayout root.
 */
public class FlexboxRecyclerBinding extends ExpandedDetailBaseBinding {

    /**
     * No included layouts, so only the id table is used.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow alphabetical order of the ids. Slot 7 is itemList and slot 8 is
        // recyclerView, and the constructor passes them in that order.
        sViewsWithIds.put(R.id.captionText, 1);
        sViewsWithIds.put(R.id.cardLayout, 2);
        sViewsWithIds.put(R.id.dayTv, 3);
        sViewsWithIds.put(R.id.flexTags, 4);
        sViewsWithIds.put(R.id.footerText, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.itemList, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.signTv, 9);
        sViewsWithIds.put(R.id.thumbImage, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public FlexboxRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FlexboxRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at a slot, such as a plain LinearLayout where slot 2 expects
        // QMUIRelativeLayout, fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (QMUIRelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (FlexboxLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            );
        // The root is slot 0 and is never exposed as a field. Its plain tag is cleared before
        // setRootTag links the root back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings stays true until a frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit; the value only needs to be nonzero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings hold while
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, so it accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
