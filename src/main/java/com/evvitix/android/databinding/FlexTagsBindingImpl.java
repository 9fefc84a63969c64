/*
 * Builds a FlexTagsBinding over an already inflated view tree. A static table gives each view id a
 * slot, mapBindings fills a 12-slot array from the tree, and the private constructor hands those
 * slots to the superclass in its parameter order. The layout declares no variables, so the dirty
 * flag only records that a rebind was asked for, and executeBindings just clears it.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class FlexTagsBindingImpl extends FlexTagsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is a view id and the value is its index in the bindings array. Index 0 is absent
     * because it holds the top container, which the private constructor keeps in containerLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    private final android.widget.RelativeLayout containerLayout;

    public FlexTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 12 must exceed the highest slot in the table (11). A new id mapped to a larger
        // slot without raising this number would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FlexTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the view
        // with id closeImg sits in slot 11 and becomes iconView, and shareBtn in slot 8 becomes
        // headerLayout.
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
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag, which only served the mapping step. setRootTag then stores this
        // binding on the root so it can later be looked up from that view.
        this.containerLayout.setTag(null);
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
