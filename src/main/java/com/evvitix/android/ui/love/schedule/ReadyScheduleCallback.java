/*
 * Receives SchedulePresenter results for actions started from the list screen and applies them to
 * ScheduleReadyActivity. Progress and errors go to the activity's dialog and toast helpers, and a
 * finished action updates the affected row in the adapter.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.ui.love.schedule.view.ScheduleView;

class ReadyScheduleCallback implements ScheduleView
{

  
  final ScheduleReadyActivity activity;
    ReadyScheduleCallback(ScheduleReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart3() {
    	activity.dismissProgress();
    }

    @Override
    public void onError3(int errCode, String errMsg) {
    	activity.showToast(errMsg);
    }

    @Override
    public void onSuccess(ScheduleModel result) {
        // A null result keeps the long-pressed model but sets its state to 3; otherwise the
        // returned model replaces selectedModel. Either way the adapter adds or updates that row
        // without a reload.
        if (result == null) {
        	activity.selectedModel.setState(3);
        } else {
        	activity.selectedModel = result;
        }
        activity.adapter.addOrUpdateSchedule(activity.selectedModel);
    }

    @Override
    public void onComplete() {
    	activity.showProgressDialog(R.string.waiting);
    }
}
