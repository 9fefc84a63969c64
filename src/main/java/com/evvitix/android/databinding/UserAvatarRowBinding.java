/*
 * Finds two avatar images and three texts in an inflated LinearLayout tree and passes them to
 * UserAvatarRowBaseBinding in slot order. The public constructor asks mapBindings for six slots;
 * the private one casts slots 1 to 5, keeps slot 0 as the root, registers the binding on it and
 * queues a rebind. The dirty flag, guarded by the object's lock, is the only state shared by the
 * methods below.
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

/**
 * Binds the layout activity_break_up, the break-up screen with both partners, by view id under a LinearLayout root.
 */
public class UserAvatarRowBinding extends UserAvatarRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 5 in the same order as the UserAvatarRowBaseBinding parameters;
        // slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftAvatar, 1);
        sViewsWithIds.put(R.id.myNameTv, 2);
        sViewsWithIds.put(R.id.otherNameTv, 3);
        sViewsWithIds.put(R.id.rightAvatar, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public UserAvatarRowBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: five keyed views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserAvatarRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to it.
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

    /**
     * mDirtyFlags starts at -1, so this returns true even before the constructor's invalidateAll
     * sets it to 1; only executeBindings brings it back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
