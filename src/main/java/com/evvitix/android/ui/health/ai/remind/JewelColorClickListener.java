/*
 * Opens the alarm screen's color choice window, passing the alarm bean's current jewel light color
 * as the starting selection.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class JewelColorClickListener implements View.OnClickListener
{
  final EditAlarmActivity activity;
  
  JewelColorClickListener(EditAlarmActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.getMColorChoiceWindow().showWithColor(activity.getBean().getJewelLightColor());
  }
}
