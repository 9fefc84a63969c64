/*
 * Plain holder of one place in the location picker. The check flag carries the user's choice
 * between list rows and the send step.
 */
package com.evvitix.android.model;

/**
 * A nearby place offered for sending a location: name, address, position, distance from the first place and whether it is chosen.
 */
public class ChoiceGoogleLocationBean {

    private String name;
    /**
     * The place's address text.
     */
    private String detail;
    private double lat;
    private double lng;
    /**
     * Distance from the first place in the list, so that place itself holds 0.
     */
    private double distance;
    /**
     * False until the user picks this row.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
