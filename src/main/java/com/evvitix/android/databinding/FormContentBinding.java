package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Concrete binding with no bound variables. It only locates views, so every binding pass does
 * nothing beyond clearing the dirty flags.
 */
public class FormContentBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout relativeLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is kept for the root and is never
        // listed here, so slots run from 1 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298244, 1);
        sViewsWithIds.put(2131297537, 2);
        sViewsWithIds.put(2131298282, 3);
        sViewsWithIds.put(2131296374, 4);
        sViewsWithIds.put(2131296444, 5);
        sViewsWithIds.put(2131297269, 6);
        sViewsWithIds.put(2131297268, 7);
        sViewsWithIds.put(2131298284, 8);
        sViewsWithIds.put(2131298824, 9);
        sViewsWithIds.put(2131298329, 10);
        sViewsWithIds.put(2131297773, 11);
        sViewsWithIds.put(2131297048, 12);
        sViewsWithIds.put(2131297050, 13);
        sViewsWithIds.put(butterknife.R.id.line1, 14);
        sViewsWithIds.put(2131296414, 15);
        sViewsWithIds.put(2131296415, 16);
        sViewsWithIds.put(2131297775, 17);
        sViewsWithIds.put(2131299136, 18);
        sViewsWithIds.put(2131297690, 19);
        sViewsWithIds.put(2131299138, 20);
        sViewsWithIds.put(2131298607, 21);
        sViewsWithIds.put(2131298606, 22);
        sViewsWithIds.put(2131299140, 23);
        sViewsWithIds.put(2131297126, 24);
        sViewsWithIds.put(2131298146, 25);
        sViewsWithIds.put(2131298147, 26);
        sViewsWithIds.put(2131298453, 27);
        sViewsWithIds.put(2131299141, 28);
        sViewsWithIds.put(2131298454, 29);
    }

    public FormContentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 30 must equal the highest slot plus one. A new id with slot 30 would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FormContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout and the parameter order of the
        // superclass. The slots are deliberately not sequential.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[15], (TextView) bindings[16], (ImageView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[24], (ImageView) bindings[7], (QMUIRelativeLayout) bindings[6], (ImageView) bindings[2], (TextView) bindings[19], (View) bindings[11], (View) bindings[14], (View) bindings[17], (LinearLayout) bindings[25], (TextView) bindings[26], (QMUIRelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (LinearLayout) bindings[27], (TextView) bindings[29], (EditText) bindings[22], (QMUIRelativeLayout) bindings[21], (TextView) bindings[9], (LinearLayout) bindings[18], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[28]);

        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the root tag so that setRootTag below can store this binding on the root.
        this.relativeLayout.setTag(null);

        setRootTag(root);
        // Starts with one pending pass. Without it, hasPendingBindings would report false before
        // the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. This keeps invalidateAll on another
        // thread from losing a pending request.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
