/*
 * Concrete binding that maps eighteen views of a profile card layout. Slot 0, the root
 * RelativeLayout, stays in a private field, and slots 1 to 17 are cast and passed by position to
 * the ProfileHeaderBinding2 constructor. mapBindings fills the slots from the id table in the
 * static block. Apart from view lookup it keeps one dirty flag: invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings reads it. It binds no variables and ignores
 * field changes.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.widget.custom.CircleImageView;

public class ProfileCardBinding extends ProfileHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout relativeLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout_2, 1);
        sViewsWithIds.put(R.id.header_layout_3, 2);
        sViewsWithIds.put(R.id.teamNameTv, 3);
        // R.id.arrow_2 also appears in the DetailCardBinding and FormContentBinding tables; an id
        // only needs to be unique within the layout being mapped. Here its slot is cast to
        // CircleImageView, while those two tables cast it to ImageView.
        sViewsWithIds.put(R.id.arrow_2, 4);
        sViewsWithIds.put(R.id.capNameTv, 5);
        sViewsWithIds.put(R.id.t_total, 6);
        sViewsWithIds.put(R.id.aliasTv, 7);
        sViewsWithIds.put(R.id.peopleNumberTv, 8);
        sViewsWithIds.put(R.id.footer_layout_6, 9);
        sViewsWithIds.put(R.id.header_layout_6, 10);
        sViewsWithIds.put(R.id.codeTv, 11);
        sViewsWithIds.put(R.id.qrCodeImg, 12);
        sViewsWithIds.put(R.id.shareLy, 13);
        sViewsWithIds.put(R.id.wechat, 14);
        sViewsWithIds.put(R.id.moment, 15);
        sViewsWithIds.put(R.id.qq, 16);
        sViewsWithIds.put(R.id.save, 17);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 4 (arrow_2) is cast to CircleImageView and slot 12 (qrCodeImg) to ImageView. Slot 1
        // is the QMUIRelativeLayout and slot 2 a RelativeLayout, and slots 9, 10 and 13 are
        // LinearLayouts. Every remaining slot from 3 to 17 is a TextView.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[5], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[6], (RelativeLayout) bindings[2], (CircleImageView) bindings[4], (LinearLayout) bindings[9],
                (QMUIRelativeLayout) bindings[1], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[16], (ImageView) bindings[12],
                (TextView) bindings[17], (LinearLayout) bindings[13], (TextView) bindings[3], (TextView) bindings[14]);
        this.relativeLayout = (RelativeLayout) bindings[0];
        // setRootTag stores this binding on root so it can be retrieved from that view later.
        this.relativeLayout.setTag(null);

        setRootTag(root);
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
