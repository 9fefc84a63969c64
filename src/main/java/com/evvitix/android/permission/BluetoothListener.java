/*
 * Makes sure Bluetooth is on before the chain goes on. If it is off, execute only asks the user to
 * enable it and stops; if it is on, the next task runs.
 */
package com.evvitix.android.permission;

import android.app.Activity;

import app.bluetooth.manager.WenBluetoothManager;

import org.jetbrains.annotations.NotNull;

public final class BluetoothListener extends BasePermissionTask {

    private final Activity activity;

    public BluetoothListener(@NotNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        WenBluetoothManager bluetoothController = WenBluetoothManager.getInstance();
        if (!bluetoothController.isBluetoothEnabled()) {

            bluetoothController.requestEnable(this.activity);
        } else {
            // Unlike the other steps, this branch does not call the finish listener.
            BasePermissionTask next = getNext();
            if (next != null) {
                next.execute();
            }
        }
    }
}
