/*
 * Maps a RelativeLayout root and four TextViews into QuadTextBinding, with no variables bound.
 * Construction fills five slots with mapBindings, casts slots 4, 1, 3 and 2 into the superclass in
 * that order, and keeps the root locally. It then triggers one binding pass, which only clears the
 * dirty flag.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class InfoTextBinding extends QuadTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // contentTv takes slot 1, yet the superclass receives slot 4 first. The argument list, not
        // this table, decides which superclass field gets which view.
        sViewsWithIds.put(R.id.contentTv, 1);
        sViewsWithIds.put(R.id.moneyTv, 2);
        sViewsWithIds.put(R.id.label1, 3);
        sViewsWithIds.put(R.id.title_text_3, 4);
    }
    // views
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public InfoTextBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root slot plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view under any of these ids that is not a TextView makes its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 so the first pass runs; until then hasPendingBindings returns true.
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
            return 0 != mDirtyFlags;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the pending flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock as invalidateAll, so a later invalidation stays pending
            // for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
