package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
  final EditAlarmActivity activity;
  
  ConfirmClickListener(EditAlarmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Delete: the connect step sends the delete code to the server, then clears the ring's slot.
    activity.connectDevice();
  }
}
