/*
 * Maps a 12-slot view tree rooted at a RelativeLayout onto the eleven arguments of FlexTagBinding:
 * two ImageViews, six TextViews, a FlexboxLayout, a LinearLayout and a RelativeLayout. The public
 * constructor fills slots 1 to 11 from sViewsWithIds. The private constructor casts them into the
 * parent's order, clears the root tag and requests the first rebind. Nothing is observed, so the
 * one dirty bit only marks a requested rebind.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ItemSleepTagBinding extends FlexTagBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven ids fill slots 1 to 11, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout_2, 1);
        sViewsWithIds.put(R.id.count_text_2, 2);
        sViewsWithIds.put(R.id.totalTv, 3);
        sViewsWithIds.put(R.id.timesTv, 4);
        sViewsWithIds.put(R.id.fourth_label_2, 5);
        sViewsWithIds.put(R.id.contentTv, 6);
        sViewsWithIds.put(R.id.flex_container, 7);
        sViewsWithIds.put(R.id.shareBtn, 8);
        sViewsWithIds.put(R.id.second_label_2, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.closeImg, 11);
    }
    private final RelativeLayout mboundView0;

    public ItemSleepTagBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root plus the eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }
    private ItemSleepTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not the slots. Slot 11 (closeImg) comes first and
        // slot 3 (totalTv) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared once mapping has read it, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit from the flag map below.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch means every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock, and no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
