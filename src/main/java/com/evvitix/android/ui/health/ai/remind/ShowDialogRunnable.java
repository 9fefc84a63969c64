/*
 * Fills the activity's loadingDialog with the contacts-permission texts: a tip title, the
 * permission message, and the go-setting and later-on button labels. It only sets these texts and
 * does not show the dialog.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.evvitix.android.R;

class ShowDialogRunnable implements Runnable {
    final RemindContactListActivity.LoadContactsTask owner;

    ShowDialogRunnable(RemindContactListActivity.LoadContactsTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.setAllTexts(owner.activity.getString(R.string.dialog_title_tip),
                owner.activity.getString(R.string.permission_on_contacts), owner.activity.getString(R.string.go_setting), owner.activity.getString(R.string.later_on));
    }
}
