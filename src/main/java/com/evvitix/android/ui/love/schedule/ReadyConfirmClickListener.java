/*
 * Confirm button of ScheduleReadyActivity's finish dialog: it dismisses the dialog and sends
 * selectedModel, set by the last long-press, to the presenter with action code 4.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

class ReadyConfirmClickListener implements View.OnClickListener 
{


  final ScheduleReadyActivity activity;
    ReadyConfirmClickListener(ScheduleReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.finishWindow.dismiss();
    	activity.callbackModel.dealSchedule(activity.selectedModel, 4);
    }
}
