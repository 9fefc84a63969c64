/*
 * Holds one alarm's id, repeat setting, hour, minute and enabled flag exactly as passed to the
 * constructor, and renders them for logging. The repeat buffer is kept by reference, not copied.
 */
package app.bluetooth.device;

public class AlarmModel {
    protected int alarmId;
    protected StringBuffer repeat;
    protected int hour;
    protected int minute;
    protected int enabled;

    public AlarmModel(int id, StringBuffer repeats, int hour, int minute, int enabled) {
        this.alarmId = id;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeats;
    }

    @Override
    public String toString() {
        return "AlarmModel{mAlarmId=" + this.alarmId + ", mRepeat=" + this.repeat + ", mHour=" + this.hour + ", mMinute=" + this.minute + ", isOn=" + this.enabled + '}';
    }
}
