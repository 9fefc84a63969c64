package com.evvitix.android.utils;

public class CoordinateConverter2 {

	public static double PI = 3.14159265358979324;
	/** 百度坐标系 --> 火星坐标系 */
	public static double[] bd09ToGcj02(double ggLat, double ggLon){
		// Removes the fixed offsets 0.0065/0.006 before undoing the small radial and angular
		// perturbations; the result is {lat, lng}, the same order as the arguments.
		double x = ggLon - 0.0065, y = ggLat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI * 3000.0 / 180.0);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI * 3000.0 / 180.0);
		double gg_lng = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		return new double[] { gg_lat, gg_lng};
	}
	/** 火星坐标系 --> 百度坐标系   */
	public static double[] gcj02ToBd09(double bdLat, double bdLon){
		// The exact inverse steps are those of bd09ToGcj02: perturb the radius and angle, then add
		// the offsets. This uses the latitude-first argument order.
		double z = Math.sqrt(bdLon * bdLon + bdLat * bdLat) + 0.00002 * Math.sin(bdLat * PI * 3000.0 / 180.0);
		double theta = Math.atan2(bdLat, bdLon) + 0.000003 * Math.cos(bdLon * PI * 3000.0 / 180.0);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		return new double[] { bd_lat, bd_lng };
	}

}
