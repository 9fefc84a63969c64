/*
 * UI-thread task that puts the given firmware version string into the firmware_version text view;
 * the field named updater holds that text.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.TextView;

import com.evvitix.android.R;

class VersionTextUpdater implements Runnable {
    final SettingsDeviceActivity activity;

    final String updater;

    VersionTextUpdater(SettingsDeviceActivity activity, String updater) {
        this.activity = activity;
        this.updater = updater;
    }

    @Override
    public void run() {
        TextView view = activity.findViewById(R.id.firmware_version);
        view.setText(updater);
    }
}
