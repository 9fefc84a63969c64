package com.evvitix.android.ui.mine.deviceinfo;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;

class MapReadyCallback implements e_2 {

    final SettingsDeviceSosPositionGoogleActivity activity;

    MapReadyCallback(SettingsDeviceSosPositionGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 googleMap) {
        activity.googleMap = googleMap;
        activity.updateMap();
    }
}
