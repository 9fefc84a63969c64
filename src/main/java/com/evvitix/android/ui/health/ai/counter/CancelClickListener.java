/*
 * Closes the device choice dialog when its cancel view is tapped; the tap reaches onSafeClick
 * through the DebouncedClickListener base.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class CancelClickListener extends DebouncedClickListener {
    final ChoiceDeviceDialog dialog;

    CancelClickListener(ChoiceDeviceDialog choiceDeviceDialog) {
        this.dialog = choiceDeviceDialog;
    }

    @Override
    protected void onSafeClick(View view) {
        dialog.dismiss();
    }
}
