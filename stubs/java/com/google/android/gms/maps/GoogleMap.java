// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The markers and circles put on the map and its camera; its MapView draws them. */
public final class GoogleMap {
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Object> shapes = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void clear() {
        shapes.clear();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        shapes.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, "c" + shapes.size());
        shapes.add(circle);
        view.invalidate();
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The plain map draws no own-position dot: the app marks positions itself. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** The plain map has no traffic layer. */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** A picture of the map as it is drawn now. */
    public void snapshot(SnapshotReadyCallback callback) {
        // Draws and calls back at once on the caller's thread, while the library delivers the
        // snapshot later.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }
}
