/*
 * Carries a month, a time label, a total mileage kept as text, and two step figures. It computes
 * nothing itself, so dayAvgStepNum is whatever the caller sets and is not derived from
 * totalStepNum.
 */
package com.evvitix.android.model;

public class SportShareBean {
    private String month;
    private String time;
    /**
     * Held as text, so its formatting, including any units or decimals, is fixed by whoever sets
     * it.
     */
    private String totalMileage;
    private int dayAvgStepNum;
    private int totalStepNum;

    public SportShareBean() {
    }

    public int getDayAvgStepNum() {
        return dayAvgStepNum;
    }

    public String getMonth() {
        return month;
    }

    public String getTime() {
        return time;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public int getTotalStepNum() {
        return totalStepNum;
    }

    public void setDayAvgStepNum(int dayAvgStepNum) {
        this.dayAvgStepNum = dayAvgStepNum;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setTotalStepNum(int totalStepNum) {
        this.totalStepNum = totalStepNum;
    }
}
