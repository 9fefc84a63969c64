/*
 * Fills RulerBaseBinding's fields from a RelativeLayout-rooted layout. mapBindings places the root
 * and five id-marked views in six slots, and the private constructor casts them into the
 * superclass. The root is then tagged and a full rebind requested. There are no variables, so a
 * pass only resets mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.RulerView;

public class RulerPageBinding extends RulerBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One slot per id for mapBindings, with 0 kept for the root. R.id.ruler_view is slot 4, which
     * becomes rulerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.weightTv, 3);
        sViewsWithIds.put(R.id.ruler_view, 4);
        sViewsWithIds.put(R.id.nextTv, 5);
    }
    // views
    private final RelativeLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Six slots: five ids and the root.
     */
    public RulerPageBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, 
        sIncludes, sViewsWithIds));
    }
    private RulerPageBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Mapping traced: slot 4 ruler_view to rulerView, 2 img to iconView, 5 nextTv to
        // firstLabel, 1 text1 to secondLabel, 3 weightTv to thirdLabel. A view of another type
        // fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (RulerView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        // Slot 0 is the root RelativeLayout.
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag before setRootTag(root) lets this binding take the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Count 0 means no observed fields, hence false for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Clears the flag under the lock; no setters run, so the views are left as inflated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero means pending: true from construction until executeBindings first runs.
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
    @Override
    public void invalidateAll() {
        // Marks as dirty and calls requestRebind() to schedule a pass.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variableId and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
