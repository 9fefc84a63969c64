/*
 * Handles taps in the app list of RemindAddAppActivity: each tap flips that row's selection in the
 * activity's adapter and then refreshes the count label.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.evvitix.android.R;

class AppItemClickListener implements AdapterView.OnItemClickListener
{
  final RemindAddAppActivity activity;
  
  AppItemClickListener(RemindAddAppActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    activity.adapter.toggleSelection(position);
    TextView selectedCountText = (TextView)activity.findViewById(com.evvitix.android.R.id.txt_right);
    // The count is read after toggleSelection, so it already includes this tap: with two rows
    // selected, tapping a third shows 3.
    selectedCountText.setText(activity.getString(R.string.remind_apps_selected, new Object[] { Integer.valueOf(activity.adapter.getSelectedItems().size()) }));
  }
}
