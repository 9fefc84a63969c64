/*
 * Binds an inflated screen layout to RecyclerPageBinding2. It maps four view ids (a bar, a back
 * image, a label and a RecyclerView) to slots 1 to 4 and the LinearLayout root to slot 0, then
 * forwards them to the superclass. The layout has no variables, so rebinding is reduced to one
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class RecyclerCardBindingImpl extends RecyclerPageBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.label_text_2, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final android.widget.LinearLayout containerLayout2;

    public RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 0 to 4; raise it if an id is added with a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is backImg (slot 2), bar (slot 1), label_text_2 (slot 3),
        // recyclerView (slot 4). Each cast throws ClassCastException if the view with that id has
        // a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0, the root LinearLayout, is kept in this class. Its tag is cleared, and the
        // binding is then recorded on root.
        this.containerLayout2 = (android.widget.LinearLayout) bindings[0];
        this.containerLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = dirtyBits;
            // Zeroing under the lock means a concurrent invalidateAll is handled either way: if it
            // lands before this step it is consumed, and if it lands after, the flag stays set for
            // the next pass.
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
