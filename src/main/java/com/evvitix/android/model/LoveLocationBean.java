/*
 * Holds a background image string, a latitude and a longitude kept as strings, and two display
 * flags. Nothing here parses or range-checks the coordinates.
 */
package com.evvitix.android.model;

public class LoveLocationBean {
    private String backgroudImage;
    private boolean confessionShow;
    /**
     * Kept as text, exactly as set; turning it into a number is left to whoever reads it, and that
     * code must handle null or malformed text.
     */
    private String latitude;
    private boolean locationShow;
    private String longitude;

    public String getBackgroudImage() {
        return backgroudImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isConfessionShow() {
        return confessionShow;
    }

    public boolean isLocationShow() {
        return locationShow;
    }

    public void setBackgroudImage(String backgroudImage) {
        this.backgroudImage = backgroudImage;
    }

    public void setConfessionShow(boolean confessionShow) {
        this.confessionShow = confessionShow;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        Double.valueOf("3.141592653").doubleValue();
    }

    public void setLocationShow(boolean locationShow) {
        this.locationShow = locationShow;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
