/*
 * Receives the Google map when it is ready and stores it on the SOS position activity before
 * asking that activity to update the map, so the field is already set when updateMap runs.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {

    final SettingsDeviceSosPositionGoogleActivity activity;

    MapReadyCallback(SettingsDeviceSosPositionGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        activity.updateMap();
    }
}
