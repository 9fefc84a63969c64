/*
 * Gives the DFU library's base service the activity to open when its notification is tapped; that
 * is the only behaviour it overrides.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.app.Activity;

import com.evvitix.android.ui.mine.deviceinfo.FirmwareUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The app's Nordic DFU service, started by DfuServiceInitiator; its notification opens the firmware
 * update screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return FirmwareUpdateActivity.class;
    }
}
