/*
 * Binds a RelativeLayout-rooted task layout to TasksBaseBinding. mapBindings collects the root and
 * six id-marked views into seven slots, and the private constructor passes all of them to the
 * superclass, with the root itself becoming headerLayout. headerLayout's plain tag is then
 * cleared, setRootTag ties root to this binding, and a rebind is requested; a pass only resets
 * mDirtyFlags.
 */
package com.evvitix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvitix.android.R;
import com.evvitix.android.widget.TasksCompletedView;

public class TasksItemBinding extends TasksBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 per id; the root takes slot 0 and is not listed. R.id.tasks_view is slot 2,
     * cast to TasksCompletedView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout_3, 1);
        sViewsWithIds.put(R.id.tasks_view, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.stepTv, 4);
        sViewsWithIds.put(R.id.targetTv, 5);
        sViewsWithIds.put(R.id.calorieTv, 6);
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Seven slots: six ids plus the root.
     */
    public TasksItemBinding(DataBindingComponent bindingComponent, 
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, 
        sIncludes, sViewsWithIds));
    }
    private TasksItemBinding(DataBindingComponent bindingComponent, 
    View root, Object[] bindings) {
        // Order traced: 0 headerLayout (the root), 6 titleView, 3 subtitleView, 1 progressLayout,
        // 4 percentView, 5 countView, 2 tasksView. A mismatched view type throws
        // ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TasksCompletedView) bindings[2]
        );
        // headerLayout is the slot-0 root, so this clears the root's plain tag before setRootTag
        // runs.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * No observed fields, so false for every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Resets the flag under the shared lock; no view changes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }
    /**
     * True from construction (-1, then 1) until executeBindings zeroes the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variableId is accepted; the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
