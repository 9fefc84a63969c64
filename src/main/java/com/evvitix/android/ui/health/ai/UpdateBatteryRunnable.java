/*
 * Shows a device's name and battery level in the activity's footer. It reveals the battery icon
 * and percentage label, hides leftSubtitle and writes the name after the equipment_sn label. The
 * percentage text is the level followed by a percent sign, so 80 shows "80%".
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.BatterySettingsBinding;

final class UpdateBatteryRunnable implements Runnable {
    final String name;
    final int power;
    final SmellWhiteActivity activity;

    UpdateBatteryRunnable(SmellWhiteActivity smellWhiteActivity, String name, int power) {
        activity = smellWhiteActivity;
        this.name = name;
        this.power = power;
    }

    @Override
    public final void run() {
        BatterySettingsBinding binding = activity.binding;
        View batteryImg = binding.batteryView;
        batteryImg.setVisibility(View.VISIBLE);
        TextView textView = binding.footerText5;
        textView.setVisibility(View.VISIBLE);
        textView = binding.leftSubtitle;
        textView.setVisibility(View.GONE);
        binding = activity.binding;
        textView = binding.footerText4;
        String label = activity.getString(R.string.equipment_sn);
        textView.setText(label + " : " + this.name);
        binding = activity.binding;
        // batteryView gets the raw value even in the case below where the text label is left
        // empty.
        binding.batteryView.setPower(this.power);
        CharSequence powerText;
        TextView powerView;
        // 253 means the battery level is unknown, so no percentage is shown
        if (this.power == 253) {
            powerView = activity.binding.footerText5;
            powerText = "";
        } else {
            powerView = activity.binding.footerText5;
            powerText = this.power + "%";
        }
        powerView.setText(powerText);
    }
}
