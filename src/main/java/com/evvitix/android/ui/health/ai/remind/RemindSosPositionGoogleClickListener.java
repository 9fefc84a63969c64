/*
 * Handles a locate click on RemindSOSPositionGoogleActivity. Missing location permissions are
 * requested with request code 1; otherwise a location request is made, but only once the map is
 * ready.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import androidx.core.app.ActivityCompat;

class RemindSosPositionGoogleClickListener implements View.OnClickListener {

    final RemindSOSPositionGoogleActivity activity;

    RemindSosPositionGoogleClickListener(RemindSOSPositionGoogleActivity remindSOSPositionGoogleActivity) {
        this.activity = remindSOSPositionGoogleActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hasMissingPermissions(RemindSOSPositionGoogleActivity.locationPermissions)) {
            ActivityCompat.requestPermissions(this.activity, RemindSOSPositionGoogleActivity.locationPermissions, 1);
        } else if (this.activity.googleMap != null) {
            this.activity.requestLocation();
        }
    }
}
