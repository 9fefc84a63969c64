/*
 * Runnable that switches SmellWhiteActivity's battery area to its disconnected look by hiding
 * batteryView and footerText5 and showing leftSubtitle. On the first run after a connection, it
 * also raises a dialog whose OK button is handled by DisconnectDialogOkListener.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.databinding.BatterySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

final class ShowDisconnectedStateTask implements Runnable {
    final BatterySettingsBinding binding;
    final SmellWhiteActivity activity;

    ShowDisconnectedStateTask(BatterySettingsBinding binding, SmellWhiteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void run() {
        View batteryImg = this.binding.batteryView;
        Intrinsics.checkNotNullExpressionValue(batteryImg, "batteryImg");
        batteryImg.setVisibility(View.GONE);
        TextView powerTv = this.binding.footerText5;
        Intrinsics.checkNotNullExpressionValue(powerTv, "powerTv");
        powerTv.setVisibility(View.GONE);
        TextView disConnectedTv = this.binding.leftSubtitle;
        Intrinsics.checkNotNullExpressionValue(disConnectedTv, "disConnectedTv");
        disConnectedTv.setVisibility(View.VISIBLE);
        // The smell-connected flag is cleared right after the dialog is shown, so repeated runs
        // while disconnected update the views but raise the dialog only once.
        if (SmellWhiteActivity.isSmellConnected(this.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            // Not cancelable, so the dialog can only be left through the OK button and its
            // disconnect handling.
            builder.setCancelable(false);
            builder.setTitle(R.string.key_title_hint);
            builder.setMessage(R.string.smell_connect_erro);
            builder.setPositiveButton(R.string.key_ok, new DisconnectDialogOkListener(this));
            builder.show();
            SmellWhiteActivity.setSmellConnected(this.activity, false);
        }
    }
}
