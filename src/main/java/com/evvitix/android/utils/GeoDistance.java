/*
 * Computes the great-circle distance in metres between two latitude/longitude points with the
 * haversine formula on a sphere of radius 6378137.
 */
package com.evvitix.android.utils;

public class GeoDistance {
    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // 地球半径（米）
        double R = 6378137;

        // 转换经纬度为弧度
        double lat1Rad = toRadians(lat1);
        double lat2Rad = toRadians(lat2);
        double deltaLat = lat1Rad - lat2Rad;
        double deltaLng = toRadians(lng1) - toRadians(lng2);

        // 计算距离，保留四位小数
        double a = Math.pow(Math.sin(deltaLat / 2), 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) *
                        Math.pow(Math.sin(deltaLng / 2), 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        // Scaling by 10000, rounding to a long and dividing by 10000.0 keeps four decimals, e.g.
        // 1234.56789 becomes 1234.5679.
        return Math.round(R * c*10000)/10000.0;
    }
}
