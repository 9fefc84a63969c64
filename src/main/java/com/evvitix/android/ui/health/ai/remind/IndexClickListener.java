/*
 * Ties a click to one VIP contact position, fixed at construction, and asks the on-call activity
 * to show its delete dialog for that position.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class IndexClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  final int index;
  
  IndexClickListener(RemindOnCallActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.showDeleteDialog(index);
  }
}
