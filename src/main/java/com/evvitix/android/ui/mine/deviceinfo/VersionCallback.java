/*
 * Applies the firmware check result on the settings page. The result is stored on the activity
 * even when it is null. The new-version badge is shown, and the update window opened, only when
 * ifUpgrade is 1; a null result or any other ifUpgrade value hides the badge.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.model.NewVersionInfo;

/**
 * 固件版本号检查回调
 */
class VersionCallback implements FirmwareVersionManager.FirmwareVersionListener {

    final SettingsDeviceActivity activity;

    VersionCallback(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionFound(String macAddress, NewVersionInfo newVersionInfo) {
        LogUtils.a(new Object[]{"rogue", "onVersionCallback"});
        // A null result leaves newVersionInfo null, which the battery handler in
        // DeviceEventListener treats as having no version info yet.
        activity.newVersionInfo = newVersionInfo;
        if (newVersionInfo != null) {
            if (activity.newVersionInfo.ifUpgrade == 1) {
                View image = activity.findViewById(R.id
                        .newversion_image);
                image.setVisibility(View.VISIBLE);
                activity.openUpdateWindow();
            } else {
                View image = activity.findViewById(R.id
                        .newversion_image);
                image.setVisibility(View.GONE);
            }
        } else {
            View image = activity.findViewById(R.id
                    .newversion_image);
            image.setVisibility(View.GONE);
        }
    }
}
