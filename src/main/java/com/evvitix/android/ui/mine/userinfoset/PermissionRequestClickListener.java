/*
 * Handles a tap on the head-image submit control by starting the camera and storage permission
 * request rather than opening the picker directly.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {
    final UserInfoSetActivity activity;

    PermissionRequestClickListener(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCameraPermission();
    }
}
