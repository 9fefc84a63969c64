/*
 * Holds a calendar date for sleep data. Years below 2000 are offset by 2000, so 24 becomes 2024,
 * and formatDate joins year, month and day with hyphens, passing month and day through
 * TimeUtil.twoDigits.
 */
package app.bluetooth.device;

import app.bluetooth.util.TimeUtil;

public class SleepDay {
    private int year;
    private int month;
    private int day;

    public SleepDay(int year, int month, int day) {
        this.year = year < 2000 ? 2000+year : year;
        this.month = month;
        this.day = day;
    }

    public String formatDate(){
        return year + "-" + TimeUtil.twoDigits(month) + "-" + TimeUtil.twoDigits(day);
    }

    @Override
    public String toString() {
        return "WenSleepDay{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
