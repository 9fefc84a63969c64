/*
 * Applies a chosen call interval: the selected position is shown in the delay label and stored as
 * intervalSwitch's value, and then that switch is submitted.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.RadioView;

class RadioSelectListener implements RadioView.ItemClickListener
{
  final RemindOnCallActivity activity;
  
  RadioSelectListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(int position)
  {
    ((TextView)activity.findViewById(R.id.call_tv_delay)).setText(activity.getString(R.string.remind_call_interval, new Object[] { String.valueOf(position) }));
    // The position itself is the stored value: picking position 3 shows 3 in the label and submits
    // 3.
    activity.intervalSwitch.switchValue = position;
    activity.submitSwitchInfo(activity.intervalSwitch);
  }
}
