/*
 * Click handler for the Google map SOS position page that registers the activity's location
 * listener on each click.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

class SosGoogleClickListener implements View.OnClickListener {

    final SettingsDeviceSosPositionGoogleActivity activity;

    SosGoogleClickListener(SettingsDeviceSosPositionGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.registerLocationListener();
    }
}
