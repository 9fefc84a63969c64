// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
