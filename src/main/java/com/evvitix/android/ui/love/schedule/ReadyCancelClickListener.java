/*
 * Confirm button of ScheduleReadyActivity's delete dialog: it closes the dialog, then asks the
 * presenter to apply action code 3 to selectedModel, the row set by the last long-press.
 */
package com.evvitix.android.ui.love.schedule;

import android.view.View;

class ReadyCancelClickListener implements View.OnClickListener
{

   
  final ScheduleReadyActivity activity;

    ReadyCancelClickListener(ScheduleReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteWindow.dismiss();
        activity.callbackModel.dealSchedule(activity.selectedModel, 3);
    }
}
