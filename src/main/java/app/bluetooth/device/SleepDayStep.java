/*
 * Holds one day's date and step total. StepCounterManager builds it from a day-list reply and
 * fills the step through setStep when that day's reply arrives; until then the step is 0.
 */
package app.bluetooth.device;

import app.bluetooth.util.TimeUtil;

public class SleepDayStep {
    private int year;
    private int month;
    private int day;
    private int step;

    public SleepDayStep(int year, int month, int day) {
        // Years below 2000 get 2000 added: 24 becomes 2024, while 2024 stays as is.
        this.year = year < 2000 ? 2000+year : year;
        this.month = month;
        this.day = day;
    }

    public String formatDate(){
        return year + "-" + TimeUtil.twoDigits(month) + "-" + TimeUtil.twoDigits(day);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    @Override
    public String toString() {
        return "WenSleepDay{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", step=" + step +
                '}';
    }
}
