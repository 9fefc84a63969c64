/*
 * Finds the fourteen notice-row views by id under a LinearLayout root and passes them to
 * ProfileInfoBaseBinding. mapBindings returns a fifteen-slot array. The private constructor casts
 * slots 1 to 14 in the order the base constructor takes them, stores the root from slot 0, and
 * requests a first rebind. The binding has no variables or observed fields, so executeBindings
 * only resets the dirty flag.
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

import com.evvitix.android.widget.custom.CircleImageView;

/**
 * Binds the layout item_all_notice, a notice row: avatar, names, content and unread marks, by view id under a LinearLayout root.
 */
public class ProfileInfoBinding extends ProfileInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the base constructor's alphabetical parameter order: avatarView is
        // slot 2 and is cast to CircleImageView, and timeTv is slot 14, the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowImg, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.backgroundImage, 3);
        sViewsWithIds.put(R.id.container2, 4);
        sViewsWithIds.put(R.id.contentTv, 5);
        sViewsWithIds.put(R.id.contentTv2, 6);
        sViewsWithIds.put(R.id.firstLayout, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.nameTv, 9);
        sViewsWithIds.put(R.id.nameTv2, 10);
        sViewsWithIds.put(R.id.nicknameLayout, 11);
        sViewsWithIds.put(R.id.redPoint, 12);
        sViewsWithIds.put(R.id.redPoint2, 13);
        sViewsWithIds.put(R.id.timeTv, 14);
    }
    // views
    private final LinearLayout mboundView0;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ProfileInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus fourteen ids; the count must be the highest slot, 14, plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag registers this binding on it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so no call can change what the row shows.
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
