/*
 * Handles the logout confirmation menu: on the logout entry it starts logout in SettingsActivity
 * and clears locally cached login type, alarms and notices.
 */
package com.evvitix.android.ui.mine.settings;

import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.CountMenu;

class LogoutDialogListener implements CountMenu.CountMenuListener {

    final SettingsActivity activity;

    LogoutDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(int menuId) {
        switch (menuId) {
            case R.id.logout_button:
                // Shows the progress dialog and either logs out at once or first clears the push
                // id on the server, as SettingsActivity.backWithAnimation decides.
                activity.backWithAnimation();
                // 重置当前登录类型为未登录id 0
                AppDataCache.saveEvvitixIdType(activity, 0);
                // Alarm and notice caches are cleared right after the logout call starts, without
                // waiting for the server request to return.
                AppDataCache.clearAlarmCache(activity);
                AppDataCache.clearNotices(activity);
                break;
        }
    }
}
