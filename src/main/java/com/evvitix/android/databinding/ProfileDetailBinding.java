/*
 * Binds a FrameLayout-rooted profile layout to the view fields of AvatarCardBinding3. mapBindings
 * fills eleven slots, ten from the id table plus the root in slot 0. The private constructor
 * passes all of them to the superclass, with the root as its last argument. It then clears
 * containerLayout's tag, tags root and requests a rebind; binding passes only reset mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.CircleImageView;

public class ProfileDetailBinding extends AvatarCardBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings slot for each id; R.id.background_image is slot 10, the first view handed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_name_text, 1);
        sViewsWithIds.put(R.id.other_name_text, 2);
        sViewsWithIds.put(R.id.my_info_text, 3);
        sViewsWithIds.put(R.id.other_info_text, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.days_text, 6);
        sViewsWithIds.put(R.id.my_avatar, 7);
        sViewsWithIds.put(R.id.other_avatar, 8);
        sViewsWithIds.put(R.id.gender_icon, 9);
        sViewsWithIds.put(R.id.background_image, 10);
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Eleven slots: ten ids plus the root.
     */
    public ProfileDetailBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, 
        sIncludes, sViewsWithIds));
    }
    private ProfileDetailBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Order is fixed by AvatarCardBinding3's constructor: 10, 6, 5, 9, 8, 7, 1, 2, 3, 4, then
        // the FrameLayout root from slot 0. Slots 7 and 8 must hold CircleImageView instances or
        // the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[8]
            , (CircleImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[0]
        );
        // containerLayout is a superclass field, since this class declares no root field of its
        // own; its plain tag is cleared before setRootTag(root) runs.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * No observable fields (count 0), so false for every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Only the dirty state changes; the views keep their inflated content.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the lock; -1 at construction and 1 after invalidateAll both count as
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the single dirty value 1, then requestRebind asks ViewDataBinding to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variableId is accepted and the value discarded; there are no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
