/*
 * Runs when the last startup step, the permission step, finishes, and leaves the splash screen
 * unless the advert is still on screen.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.permission.BasePermissionTask;

public final class AdvCloseListener implements BasePermissionTask.OnFinishListener {
    final MyStartUpActivity activity;

    AdvCloseListener(MyStartUpActivity myStartUpActivity) {
        this.activity = myStartUpActivity;
    }

    @Override
    public void onFinish() {
        if(!MyStartUpActivity.access$getAdvManager$p(this.activity).isShown()) {
            this.activity.exitWithAnimation();
        }
    }
}
