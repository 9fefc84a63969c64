/*
 * Handles the add-alarm click on the alarm screen. When the adapter's list is shorter than the
 * activity's limit, it picks the lowest free slot and opens the edit screen with it; otherwise it
 * shows the limit message.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class AlarmAddClickListener implements View.OnClickListener {

    final AlarmActivity activity;

    AlarmAddClickListener(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void onClick(View view) {
        // The count comes from the adapter's current data, so the limit applies to the alarms
        // already shown. An empty list passes whenever the limit is above zero.
        if(this.activity.exitWithAnimation().getData().size() < this.activity.getLimit()) {
            EditAlarmActivity.Companion launcher = EditAlarmActivity.Companion;
            // The new alarm takes the lowest slot (hwIndex) no listed alarm holds, so alarms in slots 1 and 2 give slot 0.
            java.util.List<com.evvitix.android.model.AlarmBean> listed = this.activity.exitWithAnimation().getData();
            int slot = 0;
            for (int i = 0; i < listed.size(); i++) {
                if (listed.get(i).getHwIndex() == slot) {
                    slot++;
                    // Setting i to -1 restarts the scan from index 0 after each bump, so list
                    // order doesn't matter. For slots [1, 0], index 1 matches 0, giving slot 1;
                    // the rescan then matches 1 at index 0, giving slot 2; index 1 no longer
                    // matches, so the result is 2.
                    i = -1;
                }
            }
            launcher.startWithId(this.activity, slot);
        } else {
            this.activity.showToastRes(timberlykid.app.R.string.alarm_limit);
        }

    }
}
