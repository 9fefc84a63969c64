/*
 * Finishes map setup for RemindSOSPositionGoogleActivity once the Google map is ready. The map is
 * stored on the activity first, which is what lets the locate click act, and the zoom controls are
 * hidden. Then either location permissions are requested with code 1, or locating starts and the
 * my-location layer is turned on.
 */
package com.evvitix.android.ui.health.ai.remind;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class RemindSosPositionGoogleMapCallback implements OnMapReadyCallback {

    final RemindSOSPositionGoogleActivity activity;

    RemindSosPositionGoogleMapCallback(RemindSOSPositionGoogleActivity remindSOSPositionGoogleActivity) {
        this.activity = remindSOSPositionGoogleActivity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.activity.googleMap = googleMap;
        this.activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
        if (this.activity.hasMissingPermissions(RemindSOSPositionGoogleActivity.locationPermissions)) {
            ActivityCompat.requestPermissions(this.activity, RemindSOSPositionGoogleActivity.locationPermissions, 1);
            return;
        }
        this.activity.startLocating();
        // setMyLocationEnabled needs location permission, which is why it runs only after the
        // permission check has passed.
        googleMap.setMyLocationEnabled(true);
    }
}
