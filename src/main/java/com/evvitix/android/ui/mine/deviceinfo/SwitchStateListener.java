/*
 * Mirrors a light-effect state on the settings screen. Value 0x01 updates the lift-on button and
 * any other value updates the flash-light button. Type 0x02 enables that button with its "on"
 * image, and any other type disables it with its "off" image.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.ImageView;

import com.evvitix.android.R;

class SwitchStateListener implements LightEffectRunner.StateListener {
    final SettingsDeviceActivity activity;

    SwitchStateListener(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int value, int type) {
        boolean enabled = type == 0x02;
        if (value == 0x01) {
            activity.findViewById(R.id.iv_setting_lift_on).setEnabled(enabled);
            ((ImageView) activity.findViewById(R.id.iv_setting_lift_on)).setImageResource(enabled ?
                    R.drawable.icon_shoushi_on : R.drawable.icon_shoushi_off);
        } else {
            activity.findViewById(R.id.iv_setting_flash_light).setEnabled(enabled);
            ((ImageView) activity.findViewById(R.id.iv_setting_flash_light)).setImageResource(enabled ?
                    R.drawable.icon_shipin_on : R.drawable.icon_shipin_off);
        }
    }
}
