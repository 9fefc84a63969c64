/*
 * Creates a StatsCardBinding from an inflated card. The static table gives five view ids slots 1
 * to 5, mapBindings fills a six-slot array with the RelativeLayout root in slot 0, and the private
 * constructor passes the slots to the superclass. No variables exist, so the rebind methods only
 * maintain a single dirty flag.
 */
package com.evvitix.android.databinding;

import android.view.View;
import com.evvitix.android.R;

public class StatsCardBindingImpl extends StatsCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tv_subtitle_left, 2);
        sViewsWithIds.put(R.id.rankBtn, 3);
        sViewsWithIds.put(R.id.settingBtn, 4);
        sViewsWithIds.put(R.id.synBtn, 5);
    }
    private final android.widget.RelativeLayout containerLayout;

    public StatsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names follow the superclass, not the ids. tv_subtitle_left (slot 2) becomes
        // titleView, rankBtn (slot 3) becomes valueView, settingBtn (slot 4) becomes unitView and
        // synBtn (slot 5) becomes hintView, all cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // dirtyBits starts at all ones from its initializer and becomes 1 here, which still counts
        // as pending.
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
        // No observable is registered, so field changes never trigger a rebind.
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
