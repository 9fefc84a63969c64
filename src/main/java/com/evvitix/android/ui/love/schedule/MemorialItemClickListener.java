/*
 * Opens an editor for a tapped row of ScheduleMemorialAddActivity's list. It picks the editor from
 * the activity's type field and seeds a new model with the row's remind description.
 */
package com.evvitix.android.ui.love.schedule;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.model.CommonRemindModel;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.ui.love.birthday.MemorialBitrhdayEditActivity;
import com.evvitix.android.utils.ActivityNavigator;

import java.io.Serializable;

class MemorialItemClickListener implements AdapterView.OnItemClickListener 
{


     final ScheduleMemorialAddActivity activity;
    MemorialItemClickListener(ScheduleMemorialAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	// The row is read through the activity's adapter by position, so the adapter must still
    	// hold the list the user tapped.
    	CommonRemindModel model = activity.adapter.getItem(position);
        // A type of 0 opens ScheduleReadyEditActivity with a ScheduleModel, and any other value
        // opens the birthday editor with a MemorialModel; both pass -1 as the request code.
        if (activity.type == 0) {
            ActivityNavigator.startActivityWithParams((Activity) activity, ScheduleReadyEditActivity.class, (Serializable) new ScheduleModel(model.getRemindDesc()), -1);
        } else {
            ActivityNavigator.startActivityWithParams((Activity) activity, MemorialBitrhdayEditActivity.class, (Serializable) new MemorialModel(model.getRemindDesc()), -1);
        }
    }
}
