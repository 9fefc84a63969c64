/*
 * Concrete binding for a layout with a list and three other id-marked views. It maps the root and
 * four views into a five-slot array and passes the four views to RecyclerListBinding2. It keeps
 * the root LinearLayout privately and binds no expressions, so the dirty flag that invalidateAll
 * sets is simply cleared by each pass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evvitix.android.R;

public class RecyclerItemBinding3 extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 4 go to the id-marked views and slot 0 to the root, so mapBindings is asked for 5
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.nextImg, 2);
        sViewsWithIds.put(R.id.okBtn, 3);
        sViewsWithIds.put(R.id.noTipsTv, 4);
    }

    /**
     * Holds the root from slot 0, which the parent class has no field for.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RecyclerItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by parameter position: iconView gets slot 2 (R.id.nextImg), titleText slot 4
        // (R.id.noTipsTv), subtitleText slot 3 (R.id.okBtn) and itemList slot 1
        // (R.id.recyclerView).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]
        );

        // The root is cast here, after super, because a subclass field can only be assigned once
        // the parent constructor has returned.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // Schedules the first pass only after every reference, including rootLayout, is set.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock shared with invalidateAll and hasPendingBindings; no view is
     * updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and value and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
