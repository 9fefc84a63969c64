/*
 * Finishes RemindContactListActivity when a dialog it is attached to is dismissed, so closing that
 * dialog in any way also leaves the screen.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.DialogInterface;

class RemindContactListDismissListener implements DialogInterface.OnDismissListener {

    final RemindContactListActivity activity;

    RemindContactListDismissListener(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
