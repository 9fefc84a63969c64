/*
 * Three ints for the away-from-phone reminder, with no unit fixed here.
 */
package com.evvitix.android.model;

/**
 *  设置间隔提醒的数据存储
 */

public class DistanceModel {

    //远离手机距离
    private int distance;


    //远离手机距离差额
    private int distancePoor;


    //推送间隔时间
    private int delay;


    /**
     * The only constructor, so each instance needs all three values up front; the setters can
     * change each one later without range checks.
     */
    public DistanceModel(int distance, int distancePoor, int delay) {
        this.distance = distance;
        this.distancePoor = distancePoor;
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }

    public int getDistance() {
        return distance;
    }

    public int getDistancePoor() {
        return distancePoor;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistancePoor(int distancePoor) {
        this.distancePoor = distancePoor;
    }
}
