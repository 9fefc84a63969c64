/*
 * Binds a card layout of six identified views plus its root to the fields of
 * QmuiAvatarCardBinding, and binds no variables. The public constructor has mapBindings fill a
 * seven-slot array from the root. The private constructor casts each slot into the superclass
 * constructor, stores the binding on the root and forces one rebind. After construction the dirty
 * flag only moves between 0x1 and 0, through invalidateAll and executeBindings.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class AvatarCardBinding2 extends QmuiAvatarCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each put gives the array index where mapBindings places the view with that id. Slot 0 is
        // the root, so these six ids use slots 1 to 6, and the private constructor reads the same
        // indices.
        sViewsWithIds.put(R.id.avatar_image_3, 1);
        sViewsWithIds.put(R.id.subtitle_text_8, 2);
        sViewsWithIds.put(R.id.title_text_5, 3);
        sViewsWithIds.put(R.id.rightIcon, 4);
        sViewsWithIds.put(R.id.name_text_4, 5);
        sViewsWithIds.put(R.id.remarkTv, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AvatarCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 7 is one root slot plus the six ids in the table; it must equal the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AvatarCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and slot 0 (the root)
        // goes in fifth place. Each cast throws ClassCastException if the view found under that id
        // has another class; for example, avatar_image_3 must be a QMUIRadiusImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.cardLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that hasPendingBindings tests, and requestRebind then
                // schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passed an observed-field count of 0, so no field
        // is ever watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share the lock that invalidateAll uses. An invalidateAll
            // that arrives after the reset sets the flag back to 0x1 for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id and value is reported as set, and nothing is stored.
        return variableSet;
    }
}
