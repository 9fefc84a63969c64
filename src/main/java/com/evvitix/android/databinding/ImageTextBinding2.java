/*
 * Binds a layout whose root LinearLayout holds one ImageView and three TextViews. They are found
 * by id into a five-slot array and passed to the ItemViewBinding constructor. The root is kept
 * privately, with its tag cleared. With no variables and no observable fields, the other methods
 * only keep a pending-rebind flag: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class ImageTextBinding2 extends ItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The four ids take slots 1 to 4 and the root takes slot 0, so the array length is 5.
        viewsWithIds.put(R.id.closeImg, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.contentTv, 3);
        viewsWithIds.put(R.id.okBtn, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long  dirtyFlags = 0xffffffffffffffffL;

    public ImageTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * Slots are handed to the superclass in the order 1, 3, 4, 2: the closeImg ImageView first,
     * then the contentTv, okBtn and titleTv TextViews.
     */
    private ImageTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings are: 0: root

        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );

        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that placed the root in slot 0.
        this.rootLayout.setTag(null);

        // Links this binding to the root view, so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // bind and invalidate
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object object, int fieldVariableId) {
        // Always false, because the superclass was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // values cache
        long dirtyFlagsCache = 0;
        // Reading and resetting under the lock keeps an invalidateAll from another thread from
        // being lost. If it comes after the reset, it sets the flag again and schedules another
        // pass. No view is updated.
        synchronized(this) {
            dirtyFlagsCache = this.dirtyFlags;
            // reset all
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // Outside the lock, this asks ViewDataBinding to run executeBindings later.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }
}
