/*
 * Opens the on-call screen's color dialog with the current call mode color preselected; if the
 * dialog is null, the click does nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  SubmitClickListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (activity.dialog != null) {
      activity.dialog.showWithColor(activity.callModeSwitch.switchValue);
    }
  }
}
