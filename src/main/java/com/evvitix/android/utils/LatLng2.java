/*
 * Mutable latitude/longitude pair that is printed as a Point string and compared by both
 * coordinates.
 */
package com.evvitix.android.utils;

/**
 * 经纬度
 */
public class LatLng2 {

	private double latitude;

	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof LatLng2)) {
			return false;
		}
		LatLng2 pObj = (LatLng2)obj;
		// The comparison is exact double ==, so coordinates differing only by rounding are
		// unequal, NaN never matches and 0.0 matches -0.0.
		if((pObj.getLongitude() == this.longitude) && (pObj.getLatitude() == this.latitude)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Point [lat=" + this.latitude + ", lng=" + this.longitude+ "]";
	}

}
