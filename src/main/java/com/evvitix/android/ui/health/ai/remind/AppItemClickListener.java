package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.evvitix.android.R;

class AppItemClickListener implements AdapterView.OnItemClickListener
{
  final RemindAddAppActivity activity;
  
  AppItemClickListener(RemindAddAppActivity paramRemindAddAppActivity)
  {
    activity = paramRemindAddAppActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // After the toggle, the label shows how many apps are now selected.
    activity.adapter.toggleSelection(paramInt);
    TextView localTextView = (TextView)activity.findViewById(com.evvitix.android.R.id.txt_right);
    localTextView.setText(activity.getString(R.string.remind_apps_selected, new Object[] { Integer.valueOf(activity.adapter.getSelectedItems().size()) }));
  }
}
