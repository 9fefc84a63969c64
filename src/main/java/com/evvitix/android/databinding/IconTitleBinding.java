/*
 * Binds a three-view layout (an icon, content text and button text) to IconTextItemBinding's
 * fields, with one dirty flag driving an empty rebind. mapBindings fills a four-slot array from
 * sViewsWithIds. The private constructor casts slots 1 to 3 into the icon, title and subtitle
 * fields. invalidateAll then schedules executeBindings, which only resets the flag.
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

public class IconTitleBinding extends IconTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.contentTv, 2);
        sViewsWithIds.put(R.id.okBtn, 3);
    }

    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root in slot 0 and the three mapped ids in slots 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // okBtn in slot 3 is cast to TextView and becomes the subtitle field, so its view in the
        // layout must be a TextView or a subclass of it.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since both -1 and 1 are nonzero.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
