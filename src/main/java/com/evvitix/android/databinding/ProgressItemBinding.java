/*
 * Concrete binding for a progress list item. mapBindings fills nine slots: slot 0 is the root
 * LinearLayout, kept in a private field, and slots 1 to 8 go to AbstractProgressItemBinding. The
 * private constructor casts and forwards them in the parent's parameter order. Rebind bookkeeping
 * is the single mDirtyFlags value, raised by invalidateAll and zeroed by executeBindings.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.evvitix.android.widget.NormalCircleProgressView;

public class ProgressItemBinding extends AbstractProgressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R here is butterknife.R, imported above, so every id in this table resolves through that
        // class. The one exception is checkbox, which comes from com.facebook.stetho.R; neither
        // uses the app's com.evvitix.android.R.
        sViewsWithIds.put(R.id.circle_view, 1);
        sViewsWithIds.put(R.id.minTv, 2);
        sViewsWithIds.put(R.id.contentTv, 3);
        sViewsWithIds.put(R.id.tv_subtitle_left, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(com.facebook.stetho.R.id.checkbox, 6);
        sViewsWithIds.put(R.id.sourceTv, 7);
        sViewsWithIds.put(R.id.tv_price_right, 8);
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (contentTv) becomes tvNameLeft, slot 2 (minTv) becomes tvStatusLeft and slot 7
        // (sourceTv) becomes tvCountRight. Slot 5 (icon) is the cover image and slot 6 is the
        // CheckBox.
        super(bindingComponent, root, 0, (CheckBox) bindings[6], (NormalCircleProgressView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4], (TextView) bindings[8], (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[7]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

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
