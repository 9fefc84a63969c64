/*
 * Locates the fourteen sleep share views under a LinearLayout root and passes them to
 * DetailPanelBaseBinding. The public constructor builds the slot array with mapBindings. The
 * private one casts slots 1 to 14 into the parent's parameter order, keeps slot 0 as the root,
 * then tags the root and requests the first rebind. No variables or observed fields exist, so
 * executeBindings only clears mDirtyFlags, and every view keeps what callers set.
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

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Binds the layout activity_share_sleep, the sleep report share screen, by view id under a LinearLayout root.
 */
public class DetailPanelBinding extends DetailPanelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run alphabetically from actionIcon at 1 to shareIcon at 14, matching both the parent's
     * parameters and the casts below. An entry moved here must move in the casts too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionIcon, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.beginTv, 3);
        sViewsWithIds.put(R.id.chevronImage, 4);
        sViewsWithIds.put(R.id.dateTv, 5);
        sViewsWithIds.put(R.id.decTv, 6);
        sViewsWithIds.put(R.id.endTv, 7);
        sViewsWithIds.put(R.id.helpIcon, 8);
        sViewsWithIds.put(R.id.hourTv, 9);
        sViewsWithIds.put(R.id.iconImage, 10);
        sViewsWithIds.put(R.id.minuteTv, 11);
        sViewsWithIds.put(R.id.moreIcon, 12);
        sViewsWithIds.put(R.id.nameTv, 13);
        sViewsWithIds.put(R.id.shareIcon, 14);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Count 15 is the root's slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a rebind in progress is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true while nothing is stored, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
