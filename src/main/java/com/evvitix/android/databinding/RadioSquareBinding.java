/*
 * Fills the fifteen views TabPanelBinding's constructor takes, from a layout whose root is a
 * RelativeLayout. mapBindings collects the root and fourteen id-mapped views into a 15-slot array,
 * and the private constructor passes every slot up in the superclass parameter order. The binding
 * then clears the actionBar tag, registers itself on the root and requests a rebind. Like
 * RecyclerItemBinding2, it keeps no private root field; slot 0 goes to the superclass instead.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;

public class RadioSquareBinding extends TabPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 to 14; slot 0 is the root and has no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabPanel, 1);
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.audioImage, 3);
        sViewsWithIds.put(R.id.audioTitle, 4);
        sViewsWithIds.put(R.id.recommendTitle, 5);
        sViewsWithIds.put(R.id.rankCount, 6);
        sViewsWithIds.put(R.id.recommendDesc, 7);
        sViewsWithIds.put(R.id.rankLayout, 8);
        sViewsWithIds.put(R.id.rankButton2, 9);
        sViewsWithIds.put(R.id.audioCount, 10);
        sViewsWithIds.put(R.id.audioDesc, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.audioTab, 13);
        sViewsWithIds.put(R.id.audioRadio, 14);
    }

    /**
     * Every bit set initially, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public RadioSquareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RadioSquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order: the first argument is slot 4 (audioTitle) and the
        // seventh is slot 0, the root RelativeLayout. Two arguments read slots 8 and 7 as
        // SquareImageView, so those views must be of that class or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (com.evvitix.android.widget.SquareImageView) bindings[8]
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (com.evvitix.android.widget.SquareImageView) bindings[7]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the plain tag on the inherited actionBar field before setRootTag stores the
        // binding on root.
        this.actionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
