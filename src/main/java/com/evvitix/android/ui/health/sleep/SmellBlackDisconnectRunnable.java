/*
 * Updates the smell screen after the device disconnects: the battery view and power text are
 * hidden, the get-device text is shown and the start buttons are refreshed. If a smell session was
 * active, a non-cancelable dialog tells the user. Its OK button is handled by
 * SmellBlackDisconnectDialogListener, which reaches the activity through this runnable.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.databinding.BatteryPanelBinding;

final class SmellBlackDisconnectRunnable implements Runnable {
    final SmellBlackActivity activity;

    SmellBlackDisconnectRunnable(SmellBlackActivity smellBlackActivity) {
        this.activity = smellBlackActivity;
    }

    @Override
    public final void run() {
        BatteryPanelBinding binding = this.activity.binding;
        View view = binding.batteryView;
        view.setVisibility(View.GONE);
        TextView textView = binding.powerTv;
        textView.setVisibility(View.GONE);
        TextView textView2 = binding.getDeviceTv;
        textView2.setVisibility(View.VISIBLE);
        SmellBlackActivity.triggerUpdateStartButtons(this.activity);
        // Tell the user once that the device dropped while running
        if (SmellBlackActivity.isSmellActive(this.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            // Back presses and outside touches cannot dismiss the dialog, so it closes through OK,
            // and OK is what stops the session.
            builder.setCancelable(false);
            builder.setTitle(R.string.app_tip);
            builder.setMessage(R.string.connect_exit);
            builder.setPositiveButton(R.string.app_ok, new SmellBlackDisconnectDialogListener(this));
            builder.show();
            // The flag is cleared right after the dialog is shown, so another run before a session
            // restarts updates the views but shows no second dialog.
            SmellBlackActivity.setSmellActive(this.activity, false);
        }
    }
}
