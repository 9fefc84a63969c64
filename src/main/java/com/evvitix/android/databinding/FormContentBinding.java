/*
 * Concrete binding that maps thirty views of a form layout. The root RelativeLayout stays in a
 * private field, and the other twenty-nine slots are cast and handed by position to the
 * EditFormBinding constructor. The public constructor asks ViewDataBinding.mapBindings for thirty
 * slots keyed by sViewsWithIds, and the private one does the casts. Like the other bindings here,
 * it tracks only a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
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

import com.evvitix.android.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class FormContentBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout relativeLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msgLayout, 1);
        sViewsWithIds.put(R.id.arrow_2, 2);
        sViewsWithIds.put(R.id.namePhoneTv, 3);
        sViewsWithIds.put(R.id.addrTv, 4);
        sViewsWithIds.put(R.id.arrowImg, 5);
        sViewsWithIds.put(R.id.badge_layout, 6);
        sViewsWithIds.put(R.id.badge_2, 7);
        sViewsWithIds.put(R.id.nameTv, 8);
        sViewsWithIds.put(R.id.skuTv, 9);
        sViewsWithIds.put(R.id.numberTv, 10);
        sViewsWithIds.put(R.id.divider_2, 11);
        sViewsWithIds.put(R.id.footer_layout_2, 12);
        sViewsWithIds.put(R.id.label1, 13);
        // Slot 14 is looked up with the id constant from butterknife.R. Every other entry uses the
        // app's own R class.
        sViewsWithIds.put(butterknife.R.id.line1, 14);
        sViewsWithIds.put(R.id.amountLl, 15);
        sViewsWithIds.put(R.id.amountTv, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.transportLl, 18);
        sViewsWithIds.put(R.id.caption, 19);
        sViewsWithIds.put(R.id.transportMoneyTv, 20);
        sViewsWithIds.put(R.id.remarkLayout, 21);
        sViewsWithIds.put(R.id.remarkEt, 22);
        sViewsWithIds.put(R.id.tv, 23);
        sViewsWithIds.put(R.id.label2, 24);
        sViewsWithIds.put(R.id.moneyLy, 25);
        sViewsWithIds.put(R.id.moneyTv, 26);
        sViewsWithIds.put(R.id.postLy, 27);
        sViewsWithIds.put(R.id.tv1, 28);
        sViewsWithIds.put(R.id.postTv, 29);
    }

    public FormContentBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is one more than the highest slot, 29; slot 0 holds the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FormContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or this constructor throws
        // ClassCastException while the binding is built. Slot 22 is the only EditText, and slots
        // 1, 6 and 21 are QMUIRelativeLayout.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[15], (TextView) bindings[16], (ImageView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[24], (ImageView) bindings[7], (QMUIRelativeLayout) bindings[6], (ImageView) bindings[2], (TextView) bindings[19], (View) bindings[11], (View) bindings[14], (View) bindings[17], (LinearLayout) bindings[25], (TextView) bindings[26], (QMUIRelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (LinearLayout) bindings[27], (TextView) bindings[29], (EditText) bindings[22], (QMUIRelativeLayout) bindings[21], (TextView) bindings[9], (LinearLayout) bindings[18], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[28]);

        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after every view field
        // has been assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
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
