/*
 * Converts BD-09 coordinates to GCJ-02 by removing a fixed offset, then applying a small periodic
 * correction in polar form.
 */
package com.evvitix.android.utils;

public class CoordinateConverter {
    /**
     * 百度坐标（BD-09）转火星坐标（GCJ-02）
     * @param latitude  百度纬度
     * @param longitude 百度经度
     */
    public static LatLng2 bd09ToGcj02(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        // Longitude acts as x and latitude as y; radius and angle each get a small sine or cosine
        // nudge before converting back.
        double radius = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lon = radius * Math.cos(theta);
        double gg_lat = radius * Math.sin(theta);
        LatLng2 latLng=new LatLng2();
        latLng.setLatitude(gg_lat);
        latLng.setLongitude(gg_lon);
        return latLng;
    }
}
