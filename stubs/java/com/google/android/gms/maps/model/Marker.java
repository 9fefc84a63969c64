// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps.model;

/** A marker on the map, as its options placed it. */
public final class Marker {
    public final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
