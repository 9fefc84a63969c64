/*
 * Flips the second toggle button and mirrors its new state into toggleSwitchTwo as 1 for checked
 * or 0 for unchecked. It then submits that switch through the activity.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class AppOtherSwitchClickListener implements View.OnClickListener {
    final RemindAppActivity activity;
    AppOtherSwitchClickListener(RemindAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleButton2.setChecked(!activity.toggleButton2.isChecked());
        activity.toggleSwitchTwo.switchValue = activity.toggleButton2.isChecked() ? 1: 0;
        activity.submitSwitchInfo(activity.toggleSwitchTwo);
    }
}
