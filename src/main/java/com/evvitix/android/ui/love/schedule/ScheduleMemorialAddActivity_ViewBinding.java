/*
 * Binds the activity's refresh layout, list and add button from the given root view and attaches a
 * click listener to the add button; unbind clears those fields and the listener.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

public class ScheduleMemorialAddActivity_ViewBinding implements Unbinder {
    private ScheduleMemorialAddActivity target;

    private View clickView;

    public ScheduleMemorialAddActivity_ViewBinding(ScheduleMemorialAddActivity target, View source) {
        this.target = target;
        // ButterKnife's findRequired helpers throw an IllegalStateException naming the field when
        // the id is absent from the view tree.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", LoadMoreListView.class);
        View clickView = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(clickView, R.id.btn_add, "field 'btnAdd'", TextView.class);
        // The add button is kept in clickView so unbind can detach its listener later.
        this.clickView = clickView;
        this.clickView.setOnClickListener(new MemorialViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        ScheduleMemorialAddActivity target = this.target;
        // A second unbind returns here, because the first one set target to null.
        if (target == null) {
            return;
        }
        this.target = null;

        target.refreshLayout = null;
        target.listView = null;
        target.btnAdd = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
