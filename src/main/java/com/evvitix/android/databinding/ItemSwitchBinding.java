/*
 * Connects a RelativeLayout-rooted row to HeaderRowBaseBinding's four views. Construction runs in
 * two steps. First, mapBindings gathers the root and four id-marked views into a five-slot array.
 * Then the private constructor casts them into the superclass fields, tags the root with this
 * binding and requests a full rebind. With no variables, a binding pass only resets mDirtyFlags.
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

public class ItemSwitchBinding extends HeaderRowBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is not listed because it holds the root.
     * R.id.timeLy sits in slot 1 and ends up as contentLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timeLy, 1);
        sViewsWithIds.put(R.id.top_container_2, 2);
        sViewsWithIds.put(R.id.contentTv, 3);
        sViewsWithIds.put(R.id.arrow_view, 4);
    }
    // views
    private final RelativeLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Five slots: one for the root plus one for each of the four ids above.
     */
    public ItemSwitchBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, 
        sIncludes, sViewsWithIds));
    }
    private ItemSwitchBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers: slot 2 is
        // headerLayout, 3 titleView, 4 arrowView and 1 contentLayout. A view of another type at
        // one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
        );
        // Slot 0 is the RelativeLayout root found by mapBindings.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * No observable fields were registered (count 0), so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * The reset happens under the lock invalidateAll also takes; nothing else runs, so the views
     * keep whatever the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero flags mean work is pending; the field starts at -1 and invalidateAll sets 1, so this
     * is true until the first executeBindings.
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
     * Writes 1 outright rather than OR-ing in a bit; with a single dirty state there is nothing
     * else to keep.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist in this binding: the value is dropped and true comes back for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
