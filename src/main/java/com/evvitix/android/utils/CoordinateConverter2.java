/*
 * Converts points between the BD-09 and GCJ-02 coordinate systems by shifting them and slightly
 * scaling and rotating them in polar form. Both methods take latitude first and return {latitude,
 * longitude}.
 */
package com.evvitix.android.utils;

public class CoordinateConverter2 {

	public static double PI = 3.14159265358979324;
	/** 百度坐标系 --> 火星坐标系 */
	public static double[] bd09ToGcj02(double bdLat, double bdLon){
		double x = bdLon - 0.0065, y = bdLat - 0.006;
		double radius = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI * 3000.0 / 180.0);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI * 3000.0 / 180.0);
		double gg_lng = radius * Math.cos(theta);
		double gg_lat = radius * Math.sin(theta);
		return new double[] { gg_lat, gg_lng};
	}
	/** 火星坐标系 --> 百度坐标系   */
	public static double[] gcj02ToBd09(double ggLat, double ggLon){
		// Example: GCJ-02 (0, 0) gives radius 0 and theta 0.000003. Adding the offsets then yields
		// {0.006, 0.0065}.
		double radius = Math.sqrt(ggLon * ggLon + ggLat * ggLat) + 0.00002 * Math.sin(ggLat * PI * 3000.0 / 180.0);
		double theta = Math.atan2(ggLat, ggLon) + 0.000003 * Math.cos(ggLon * PI * 3000.0 / 180.0);
		double bd_lng = radius * Math.cos(theta) + 0.0065;
		double bd_lat = radius * Math.sin(theta) + 0.006;
		return new double[] { bd_lat, bd_lng };
	}

}
