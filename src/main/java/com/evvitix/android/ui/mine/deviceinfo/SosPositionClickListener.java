/*
 * Click handler for the SOS position page that asks the activity to register its location listener
 * on every click.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

class SosPositionClickListener implements View.OnClickListener {

    final SettingsDeviceSosPositionActivity activity;

    SosPositionClickListener(SettingsDeviceSosPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.registerLocationListener();
    }
}
