/*
 * Restarts the app on the main screen. The new-task and clear-task flags drop every activity in
 * the current task, so no screen built before the switch survives, and the settings activity then
 * finishes itself.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;

import com.evvitix.android.ui.MainActivity;

/**
 * 语言切换后重建主界面，让所有页面按新语言显示。
 */
final class RestartMainRunnable implements Runnable {
    final AccountSecurityActivity activity;

    RestartMainRunnable(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
