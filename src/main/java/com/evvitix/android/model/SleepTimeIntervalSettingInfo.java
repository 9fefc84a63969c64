/*
 * Stored copy of the sleep range. The hours start at the package-wide defaults, and setFlag tells
 * whether they were ever changed.
 */
package com.evvitix.android.model;

/**
 * The stored sleep time range: begin and end hour of the day (22 to 8 until the user sets one,
 * which setFlag records).
 */
public class SleepTimeIntervalSettingInfo {
    /**
     * Package-private, so SleepTimeIntervalSettingBean can reuse them.
     */
    static final int DEFAULT_BEGIN_TIME = 22;
    /**
     * The default range crosses midnight, with the begin hour above the end hour, so users of
     * these values cannot assume begin < end.
     */
    static final int DEFAULT_END_TIME = 8;

    private int beginTime = DEFAULT_BEGIN_TIME;
    private int endTime = DEFAULT_END_TIME;
    /**
     * False by default, so a fresh object reports the defaults as unset.
     */
    private boolean setFlag;

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    public void setSetFlag(boolean setFlag) {
        this.setFlag = setFlag;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
