/*
 * Builds the binding for a LinearLayout-rooted item layout on top of InfoPanelBinding. mapBindings
 * fills a seven-slot array from the view tree. The private constructor hands six views to the
 * superclass in its own order, then tags the root and requests a rebind. No variables or observed
 * fields exist, so each pass just zeroes mDirtyFlags, the value hasPendingBindings checks.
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

public class ListItemBinding extends InfoPanelBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its mapBindings slot, 1 to 6; slot 0 goes to the root. R.id.push_tb is slot 3,
     * the only one cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tag11, 1);
        sViewsWithIds.put(R.id.tag12, 2);
        sViewsWithIds.put(R.id.push_tb, 3);
        sViewsWithIds.put(R.id.tag21, 4);
        sViewsWithIds.put(R.id.tag22, 5);
        sViewsWithIds.put(R.id.remindStartTv, 6);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Seven slots: six mapped ids plus the root.
     */
    public ListItemBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, 
        sIncludes, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Slots go to InfoPanelBinding's constructor in the order 3, 6, 1, 2, 4, 5; a wrong view
        // type at any id fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        // Slot 0 is the root LinearLayout.
        this.mRootLayout = (LinearLayout) bindings[0];
        // Tag is cleared before setRootTag(root) binds this object to the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Zero observable fields were declared, so this reports no change for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Holding the lock makes the read-and-reset atomic with respect to invalidateAll; no view
     * setters run here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * True from construction until the first executeBindings, because the flag starts at -1 and
     * invalidateAll leaves it at 1.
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
        // A full rebind request; requestRebind() schedules the pass that calls executeBindings().
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Ignores the value and reports success for any variableId, as the binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
