/*
 * Opens the activity's color dialog preselected with iconSwitch's current value. While dialog is
 * still null, the click does nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class PhoneloseNotifyClickListener implements View.OnClickListener {
    final RemindPhoneloseActivity activity;
    PhoneloseNotifyClickListener(RemindPhoneloseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.dialog != null) {
            activity.dialog.showWithColor(activity.iconSwitch.switchValue);
        }
    }
}
