// Stand-in for Google Maps (com.google.android.gms.maps; the served play-services-maps draws its map through Google Play services, which can't be had here): a plain drawn map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Draws its map plainly: a light ground with a grid, and the circles and markers placed on it in
 * Web Mercator around the camera's target (no tiles can be had here).
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The map is ready at once; the callback runs on the main thread, after the caller's turn. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing in this stub; the library's MapView needs them forwarded to
     * create, resume, pause and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density / 360;
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.target.longitude) * pixelsPerDegree());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2.0 - (mercator(p.latitude) - mercator(map.target.latitude)) * pixelsPerDegree());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE6EEF0);
        paint.setStrokeWidth(2);
        paint.setColor(0xFFC8D4D8);
        for (int i = 0; i < Math.max(getWidth(), getHeight()); i += 120) {
            canvas.drawLine(i, 0, i, getHeight(), paint);
            canvas.drawLine(0, i, getWidth(), i, paint);
        }
        for (Object shape : map.shapes) {
            if (shape instanceof Circle) {
                CircleOptions c = ((Circle) shape).options;
                double metres = 111320 * Math.cos(Math.toRadians(c.getCenter().latitude)) / pixelsPerDegree();
                // A circle is drawn at least 4 pixels in radius however small it is, unlike the
                // library, which draws it at its true size.
                float radius = (float) Math.max(4, c.getRadius() / metres);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.getFillColor());
                canvas.drawCircle(x(c.getCenter()), y(c.getCenter()), radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.getStrokeWidth());
                paint.setColor(c.getStrokeColor());
                canvas.drawCircle(x(c.getCenter()), y(c.getCenter()), radius, paint);
                paint.setStyle(Paint.Style.FILL);
            } else if (((Marker) shape).options.isVisible()) {
                MarkerOptions m = ((Marker) shape).options;
                float px = x(m.getPosition()), py = y(m.getPosition());
                if (m.getIcon() != null) {
                    canvas.drawBitmap(m.getIcon().bitmap, px - m.getIcon().bitmap.getWidth() / 2f, py - m.getIcon().bitmap.getHeight(), paint);
                } else {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(px, py - 24, 20, paint);
                }
            }
        }
    }
}
