// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps.model;

/** A circle on the map, as its options drew it. */
public final class Circle {
    public final CircleOptions options;
    private final String id;

    public Circle(CircleOptions options, String id) {
        this.options = options;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
