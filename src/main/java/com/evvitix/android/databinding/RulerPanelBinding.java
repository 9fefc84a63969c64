/*
 * Concrete RulerBinding for a layout with a RelativeLayout root and six identified views, none
 * with bound variables. The public constructor maps seven slots. The private constructor reorders
 * them into the superclass's parameter list, keeps the root locally, stores itself on the root and
 * marks one pending pass, which executeBindings consumes by clearing the flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class RulerPanelBinding extends RulerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ruler_view, 1);
        sViewsWithIds.put(R.id.nextTv, 2);
        sViewsWithIds.put(R.id.divider_2, 3);
        // The view with id sb fills slot 4 and is cast to ImageView as iconImage.
        sViewsWithIds.put(R.id.sb, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.tallTv, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RulerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RulerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is rulerView, divider, titleText, iconImage, subtitleText and valueText, drawn
        // from slots 1, 3, 2, 4, 6 and 5. Each cast throws ClassCastException if the view under
        // that id has another class.
        super(bindingComponent, root, 0
            , (com.evvitix.android.widget.RulerView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Nonzero means a pass is still owed. After construction the value is only ever 0x1 or
            // 0.
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the observed-field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is accepted and ignored.
        return variableSet;
    }
}
