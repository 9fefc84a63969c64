/*
 * Holds five values: month, time, and the average begin and end times as Strings, plus
 * avgSleepTime as an int.
 */
package com.evvitix.android.model;

public class SleepShareBean {
    private String month;
    private String time;
    private String avgBeginTime;
    private String avgEndTime;
    /**
     * This primitive int reads 0 when unset, and the class does not compute it from avgBeginTime
     * or avgEndTime.
     */
    private int avgSleepTime;

    public String getAvgBeginTime() {
        return avgBeginTime;
    }

    public String getMonth() {
        return month;
    }

    public String getTime() {
        return time;
    }

    public String getAvgEndTime() {
        return avgEndTime;
    }

    /**
     * Returns the stored number as is, with no rounding or formatting.
     */
    public int getAvgSleepTime() {
        return avgSleepTime;
    }

    public void setAvgBeginTime(String avgBeginTime) {
        this.avgBeginTime = avgBeginTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAvgEndTime(String avgEndTime) {
        this.avgEndTime = avgEndTime;
    }

    public void setAvgSleepTime(int avgSleepTime) {
        this.avgSleepTime = avgSleepTime;
    }
}
