/*
 * Dialog button listener for RemindSOSActivity that only hides the soft keyboard. When
 * KeyboardUtils reports the keyboard visible on the activity, toggleSoftInput closes it. Which
 * button was pressed does not matter.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.DialogInterface;

import com.blankj.utilcode.util.KeyboardUtils;

class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    final RemindSOSActivity activity;
    ActivityDialogClickListener(RemindSOSActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.toggleSoftInput();
        }
    }
}
