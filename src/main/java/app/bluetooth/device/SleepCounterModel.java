/*
 * Holds one sleep span as start and end day numbers, hours and minutes, plus a sleep count. The
 * constructor also formats both times into strings through TimeUtil.formatTime. From then on those
 * strings are independent: changing hours or minutes later leaves them as they were unless
 * setStartTime or setEndTime is also called.
 */
package app.bluetooth.device;

import app.bluetooth.util.TimeUtil;

public class SleepCounterModel {
    private int startDay;
    private String startTime;
    private String endTime;
    private int startHours;
    private int startMinute;
    private int endHours;
    private int endMinute;
    private int sleepCount;
    private int endDay;

    /**
     * The end day comes first in the argument list, before the start day, so callers must pass
     * them in that order.
     */
    public SleepCounterModel(int endDay, int startDay, int sleepCount, int startHours, int startmin, int endHours, int endMin) {
        this.startDay = startDay;
        this.sleepCount = sleepCount;
        this.endDay = endDay;
        this.startHours = startHours;
        this.startMinute = startmin;
        this.endMinute = endMin;
        this.endHours = endHours;
        this.startTime = TimeUtil.formatTime(startHours, startmin);
        this.endTime = TimeUtil.formatTime(endHours, endMin);

    }

    public int getEndHours() {
        return endHours;
    }

    public void setEndHours(int endHours) {
        this.endHours = endHours;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartHours(int startHours) {
        this.startHours = startHours;
    }

    public int getStartHours() {
        return startHours;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getEndDay() {
        return endDay;
    }


    public int getSleepCount() {
        return sleepCount;
    }

    /**
     * Compares only the stored day numbers; hours, minutes and the formatted strings play no part.
     */
    public boolean isSameDay() {
        return startDay == endDay;
    }

    @Override
    public String toString() {
        // Only the four hour and minute fields are printed; days, count and formatted strings are
        // left out.
        return "WenSleepCounterModel{" +
                "startHours=" + startHours +
                ", startmin=" + startMinute +
                ", endHours=" + endHours +
                ", endMin=" + endMinute +
                '}';
    }
}
