/*
 * Binds ScheduleReadyActivity's views and listeners by resource id, and unbind reverses the
 * binding. The constructor assigns refreshLayout and listView, puts item-click and long-click
 * adapters on the list and click listeners on the add and right buttons, and keeps each source
 * view so unbind can clear its listener. A second unbind returns early because the first one sets
 * target to null.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

public class ScheduleReadyActivity_ViewBinding implements Unbinder {
    private ScheduleReadyActivity target;
    private View listSourceView;
    private View addView;
    private View protectView;

    public ScheduleReadyActivity_ViewBinding(final ScheduleReadyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has the id, so every id here must exist in the
        // layout; the string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.schedule_swiperefreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.schedule_listView, "field 'listView', method 'onItemClick', and method 'onItemLongClick'");
        target.listView = Utils.castView(view, R.id.schedule_listView, "field 'listView'", LoadMoreListView.class);
        // The raw list view is kept so unbind can detach both item listeners.
        listSourceView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new ReadyItemClickListener(this, target));
        ((AdapterView<?>) view).setOnItemLongClickListener(new ScheduleItemLongClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.schedule_btn_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new ScheduleReadyClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.base_fm_btn_right, "method 'onClick'");
        protectView = view;
        view.setOnClickListener(new ScheduleReadyClickListener2(this, target));
    }

    @Override
    public void unbind() {
        ScheduleReadyActivity target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared before anything else, so a repeated unbind exits at the null check
        // above.
        this.target = null;

        target.refreshLayout = null;
        target.listView = null;

        ((AdapterView<?>) listSourceView).setOnItemClickListener(null);
        ((AdapterView<?>) listSourceView).setOnItemLongClickListener(null);
        listSourceView = null;
        addView.setOnClickListener(null);
        addView = null;
        protectView.setOnClickListener(null);
        protectView = null;
    }

}
