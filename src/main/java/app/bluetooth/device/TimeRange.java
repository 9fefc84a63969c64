/*
 * StepCounterManager builds one of these per frame reply, with both times in milliseconds.
 */
package app.bluetooth.device;

/**
 * 一帧步数的起止时间和步数
 */

public class TimeRange {

    private long startTime;
    private long endTime;
    private int stepCount;

    public TimeRange(long startTime, long endTime, int stepCount) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.stepCount = stepCount;
    }
}
