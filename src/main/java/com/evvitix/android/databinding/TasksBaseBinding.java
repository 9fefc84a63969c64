/*
 * Holds two RelativeLayouts, four TextViews and a TasksCompletedView as public final fields, set
 * once by a subclass constructor.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.TasksCompletedView;

public abstract class TasksBaseBinding extends ViewDataBinding {
    public final RelativeLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout progressLayout;
    public final TextView percentView;
    public final TextView countView;
    public final com.evvitix.android.widget.TasksCompletedView tasksView;
    /**
     * The first three arguments go to ViewDataBinding; the seven views are kept in parameter
     * order. A subclass may pass its root view as one of them, as TasksItemBinding does with
     * headerLayout.
     */
    protected TasksBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, TextView titleView, TextView subtitleView, RelativeLayout progressLayout, TextView percentView, TextView countView, TasksCompletedView tasksView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressLayout = progressLayout;
        this.percentView = percentView;
        this.countView = countView;
        this.tasksView = tasksView;
    }

}
