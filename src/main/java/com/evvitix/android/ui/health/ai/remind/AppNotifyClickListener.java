/*
 * Opens the activity's color picker preselected with iconSwitch's current value. While
 * colorPickerDialog is still null, the click does nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class AppNotifyClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    AppNotifyClickListener(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.colorPickerDialog != null) {
            activity.colorPickerDialog.showWithColor(activity.iconSwitch.switchValue);
        }
    }
}
