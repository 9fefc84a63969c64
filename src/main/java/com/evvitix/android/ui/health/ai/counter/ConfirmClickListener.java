package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Passes a tap on the dialog's confirm view to ChoiceDeviceDialog.confirm, which reports and
 * dismisses only when a device is checked.
 */
class ConfirmClickListener extends DebouncedClickListener {
    final ChoiceDeviceDialog dialog;

    ConfirmClickListener(ChoiceDeviceDialog choiceDeviceDialog) {
        this.dialog = choiceDeviceDialog;
    }

    @Override
    protected void onSafeClick(View view) {
        dialog.confirm();
    }
}
