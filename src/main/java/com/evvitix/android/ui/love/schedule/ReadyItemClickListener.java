/*
 * Item-click adapter that the view binding installs on the schedule list. It passes every argument
 * unchanged to ScheduleReadyActivity.onItemClick, which opens the editor only for rows in state 0.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;
import android.widget.AdapterView;

class ReadyItemClickListener implements AdapterView.OnItemClickListener {

    final ScheduleReadyActivity_ViewBinding binding;
    final ScheduleReadyActivity activity;
    ReadyItemClickListener(ScheduleReadyActivity_ViewBinding binding, ScheduleReadyActivity activity) {
    	this.binding = binding;
    	this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long rowId) {
    	activity.onItemClick(adapterView, view, pos, rowId);
    }
}
