/*
 * Connects a ButtonPanelBinding to an inflated view tree. A static id-to-slot table lets
 * mapBindings gather the views into an array, and the private constructor casts each slot into a
 * field of the base class. One long, mDirtyFlags, drives rebinding: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each inside synchronized(this).
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ButtonPanelBindingImpl extends ButtonPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed, so the ids fill
     * slots 1 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout_2, 1);
        sViewsWithIds.put(R.id.startup_btn_login, 2);
        sViewsWithIds.put(R.id.startup_btn_regist, 3);
        sViewsWithIds.put(R.id.startup_background, 4);
        sViewsWithIds.put(R.id.startup_advertise, 5);
        sViewsWithIds.put(R.id.adTx, 6);
        sViewsWithIds.put(R.id.footer_layout_5, 7);
        sViewsWithIds.put(R.id.icon_right, 8);
    }
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public ButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is one more than the highest slot, 8, so slot 0 and every listed view fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the observed-field count. Slots are passed in the base constructor's
        // parameter order, not in slot order: titleText takes slot 6 (adTx) and headerLayout takes
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 initializer with 1 and asks the base class to schedule the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This returns false because the superclass was given zero local fields, so there is no
     * observed field whose change could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock that invalidateAll also takes means an invalidate that lands
            // after the copy stays pending for the next rebind.
            mDirtyFlags = 0;
        }
    }
}
