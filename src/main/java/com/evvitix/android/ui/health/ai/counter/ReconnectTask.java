package com.evvitix.android.ui.health.ai.counter;

/**
 * Opens the device chooser with NoFeelTecActivity.deviceList, but only once devicesLoaded is set;
 * otherwise it does nothing.
 */
class ReconnectTask implements Runnable {
    final NoFeelTecActivity activity;

    ReconnectTask(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.devicesLoaded) {
            activity.showDeviceDialog(this.activity.deviceList);
        }
    }
}
