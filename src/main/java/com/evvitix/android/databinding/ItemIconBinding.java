/*
 * Binds a LinearLayout-rooted layout to ImageTextBaseBinding's four view fields. The public
 * constructor has ViewDataBinding.mapBindings fill a five-slot array from the root's view tree.
 * The private one casts the slots into the superclass fields, ties the binding to the root and
 * marks it dirty. No variables or observable fields exist, so each binding pass only clears
 * mDirtyFlags under the object's lock, and hasPendingBindings reads that flag.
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

public class ItemIconBinding extends ImageTextBaseBinding {
    
    /**
     * null: the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 has no id entry and is read
     * by the private constructor as the root layout. For example R.id.codeTv goes to slot 3, which
     * is passed on as titleView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.contentTv, 2);
        sViewsWithIds.put(R.id.codeTv, 3);
        sViewsWithIds.put(R.id.okBtn, 4);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * The slot count 5 is the four mapped ids plus the root.
     */
    public ItemIconBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, 
        sIncludes, sViewsWithIds));
    }
    private ItemIconBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Slots are not taken in id order: 1 becomes iconView, 3 titleView, 2 subtitleView and 4
        // detailView; each cast throws ClassCastException if the view at that id has another type.
        // The 0 passed on is the observable-field count.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
        );
        // Slot 0 is the LinearLayout root found by the mapBindings pass.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Attach must come before invalidateAll(), which schedules a pass on this root.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Returns false for every change: with an observable-field count of 0 there are no local
     * fields to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Clears the flag under the same lock invalidateAll uses; no view is updated, so a pass only
     * turns hasPendingBindings back to false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * True while mDirtyFlags is nonzero: from construction (-1, then 1) until the next
     * executeBindings pass resets it to 0.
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
        // Sets the flag so hasPendingBindings() reports pending work until the next pass.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes any variableId and stores nothing; the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
