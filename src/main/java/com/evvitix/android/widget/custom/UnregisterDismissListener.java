/*
 * Dismiss listener that unregisters FindDeviceDialog from the default EventBus, ending the event
 * delivery that show2 registered, however the dialog is closed.
 */
package com.evvitix.android.widget.custom;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

class UnregisterDismissListener implements DialogInterface.OnDismissListener {
    final FindDeviceDialog dialog;

    UnregisterDismissListener(FindDeviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        EventBus.getDefault().unregister(dialog);
    }
}
