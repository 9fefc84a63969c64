/*
 * Handles the SOS toggle so that turning it on waits for prerequisites. With the toggle off and an
 * empty user name, it opens the name dialog with switch-on-save set. With the toggle off and no
 * contacts, it opens the contact list. Only otherwise does it flip the toggle, store 1 or 0 in
 * sosSwitch, refresh state and submit.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.utils.common.lang.text.StringUtils;

class SosSwitchClickListener implements View.OnClickListener {
    final RemindSOSActivity activity;
    SosSwitchClickListener(RemindSOSActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.sosToggle.isChecked() && StringUtils.isEmpty(activity.userInfo.userName)) {
            activity.showNameDialog(true);
        } else if (!activity.sosToggle.isChecked() && activity.sosContacts.size() == 0) {
            activity.openContactList();
        } else {
            // Turning the switch off always lands here, because both earlier checks require the
            // toggle to be unchecked.
            activity.sosToggle.setChecked(!activity.sosToggle.isChecked());
            activity.sosSwitch.switchValue = activity.sosToggle.isChecked() ? 1: 0;
            activity.initAppState();
            activity.submitSwitchInfo(activity.sosSwitch);
        }
    }
}
