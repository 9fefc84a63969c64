/*
 * Connects a SwipeWebBinding to an inflated tree. mapBindings fills an 8-slot array. Slots 2 to 7
 * go to the base class, and slots 0 and 1, a LinearLayout and a FrameLayout, are kept here. Both
 * kept views have their tags cleared before the binding is attached to the root. One dirty long,
 * read and written inside synchronized(this), marks a pending rebind.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvitix.android.R;

public class SwipeWebBindingImpl extends SwipeWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids start at slot 2 because neither slot 0 nor slot 1 is listed. The highest slot is
        // 7, so mapBindings is given 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLy, 2);
        sViewsWithIds.put(R.id.tv_main_title, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.base_view_line, 5);
        sViewsWithIds.put(R.id.swipe_refresh_widget, 6);
        sViewsWithIds.put(R.id.web_content, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    // -1 marks every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public SwipeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SwipeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order runs slot 5, 4, 7, 6, 2, 3. For example, the plain View argument is
        // base_view_line at slot 5, and the SwipeWebView is web_content at slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.evvitix.android.widget.custom.SwipeWebView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no base field either, so it is kept as a FrameLayout alongside slot 0.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view.
        setRootTag(root);
        // The -1 initializer becomes 1, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means that a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given zero local fields, so there is nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset is taken under the same lock as invalidateAll, so a later invalidate still
            // leaves the binding pending.
            mDirtyFlags = 0;
        }
    }
}
