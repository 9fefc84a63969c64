// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
