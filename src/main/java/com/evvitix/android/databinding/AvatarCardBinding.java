/*
 * Connects a card layout to the six typed view fields of ProfileHeaderBinding and runs the data
 * binding dirty-flag cycle with no bound variables. The public constructor has mapBindings collect
 * the view tree into a seven-slot array. The private constructor casts those slots into the
 * superclass fields, then clears the root tag, registers the binding on the root and requests a
 * first rebind. executeBindings only resets the flags, so no view content is written here.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class AvatarCardBinding extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slot for each view id; slot 0 has no entry because it is read
     * below as the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.avatarText, 2);
        sViewsWithIds.put(R.id.avatarHead, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.avatarSubtitle, 5);
        sViewsWithIds.put(R.id.badgeText, 6);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings returns true until the first
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not id order: nameText gets slot 5
        // (avatarSubtitle), avatarImage slot 1 (backgroundImage), badgeImage slot 3 (avatarHead),
        // timeText slot 2, contentText slot 4 and actionText slot 6.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.evvitix.android.widget.custom.CircleImageView) bindings[1]
                , (com.evvitix.android.widget.custom.CircleImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every view reference has been
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
