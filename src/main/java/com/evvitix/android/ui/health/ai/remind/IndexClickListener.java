package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class IndexClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  final int index;
  
  IndexClickListener(RemindOnCallActivity paramRemindOnCallActivity, int paramInt)
  {
    activity = paramRemindOnCallActivity;
    index = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The index is captured when the row is bound, so it must still match vipContacts when
    // clicked.
    activity.showDeleteDialog(index);
  }
}
