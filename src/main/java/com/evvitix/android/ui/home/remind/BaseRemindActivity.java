/*
 * Base class for reminder screens. It gives subclasses a timeout field that defaults to 500, a
 * sendCommand helper that passes a CameraEvent to SleepState.sleepMonitoring, and an empty
 * initData.
 */
package com.evvitix.android.ui.home.remind;

import android.os.Bundle;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.SleepState;

import device.ble.sdk.command.CameraEvent;

public abstract class BaseRemindActivity extends BaseActivity {

    protected int timeout = 500;

    protected void sendCommand(CameraEvent commond){
        SleepState.sleepMonitoring(commond);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {

    }

}
