/*
 * Loads contacts into RemindContactListActivity once the requested permission is granted. A denial
 * does nothing, so no data is loaded and the screen stays as it was.
 */
package com.evvitix.android.ui.health.ai.remind;

import com.blankj.utilcode.util.PermissionUtils;

class RemindContactListPermissionCallback implements PermissionUtils.SimpleCallback {

    final RemindContactListActivity activity;

    RemindContactListPermissionCallback(RemindContactListActivity remindContactListActivity) {
        this.activity = remindContactListActivity;
    }

    @Override
    public void onGranted() {
        this.activity.loadData();
    }

    @Override
    public void onDenied() {
    }
}
