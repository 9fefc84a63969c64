/*
 * Refreshes SmellBlackActivity's battery panel for a connected device. The start buttons are
 * updated first; then the battery view and percentage appear, the disconnected label hides, and
 * the device name and power level are filled in.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.BatteryPanelBinding;

import kotlin.jvm.internal.Intrinsics;

final class SmellBlackPowerTask implements Runnable {
    final SmellBlackActivity activity;
    final String name;
    final int power;

    SmellBlackPowerTask(SmellBlackActivity activity, String name, int power) {
        this.activity = activity;
        this.name = name;
        this.power = power;
    }

    @Override
    public final void run() {
        SmellBlackActivity.triggerUpdateStartButtons(this.activity);
        BatteryPanelBinding binding = this.activity.binding;
        View batteryView = binding.batteryView;
        Intrinsics.checkExpressionValueIsNotNull(batteryView, "batteryImg");
        // The battery icon and percentage show while the
        // disconnected label hides.
        batteryView.setVisibility(View.VISIBLE);
        TextView powerTv = binding.powerTv;
        Intrinsics.checkExpressionValueIsNotNull(powerTv, "powerTv");
        powerTv.setVisibility(View.VISIBLE);
        TextView disconnectedTv = binding.getDeviceTv;
        Intrinsics.checkExpressionValueIsNotNull(disconnectedTv, "disConnectedTv");
        disconnectedTv.setVisibility(View.GONE);
        TextView nameTv = this.activity.binding.nameTv;
        Intrinsics.checkExpressionValueIsNotNull(nameTv, "dataBinding.nameTv");
        // The label is the localized device-name prefix, then " : ", then the name passed in.
        nameTv.setText(this.activity.getString(R.string.smell_device_name) + " : " + name);
        // The battery view always receives the raw value, 253 included; only the text below treats
        // 253 differently.
        this.activity.binding.batteryView.setPower(power);
        TextView powerText;
        String text;
        // A power of 253 leaves the percentage text empty. Any other value gets a percent sign, so
        // 80 becomes "80%".
        if (power == 253) {
            powerText = this.activity.binding.powerTv;
            Intrinsics.checkExpressionValueIsNotNull(powerText, "dataBinding.powerTv");
            text = "";
        } else {
            powerText = this.activity.binding.powerTv;
            Intrinsics.checkExpressionValueIsNotNull(powerText, "dataBinding.powerTv");
            text = power + "%";
        }
        powerText.setText(text);
    }
}
