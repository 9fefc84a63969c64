/*
 * Click handler for the step-source list. Row 0, the phone, can always be selected. Any other row
 * is selected only when its support list contains "canCountStep". Clicks on rows that fail that
 * check change nothing.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.model.UserProd;

import java.util.ArrayList;

class StepItemClickListener implements AdapterView.OnItemClickListener {
    final MotionStepSelectActivity activity;

    StepItemClickListener(MotionStepSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //支持列表
        String list = ((ArrayList<UserProd>) activity.adapter.getItems()).get(position).supportList;
        if (position == 0) {
            activity.adapter.setSelectedPositionAndRefresh(position);
            return;
        }
        // This is a substring test, so any support list text containing the token qualifies.
        if (list.contains("canCountStep")) {
            activity.adapter.setSelectedPositionAndRefresh(position);
        }
    }
}
