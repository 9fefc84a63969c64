/*
 * Handles clicks in the upgrade screen's cancel dialog: only the button_2 view aborts the
 * activity's upgrader and then leaves through its onBackPressed.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import com.evvitix.android.R;

class CancelDialogListener implements View.OnClickListener {
    final FirmwareUpdateActivity activity;

    CancelDialogListener(FirmwareUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_2) {
            activity.upgrader.abort();
            activity.onBackPressed();
        }
    }

}
