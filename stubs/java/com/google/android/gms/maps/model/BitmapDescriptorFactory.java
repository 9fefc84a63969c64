// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
