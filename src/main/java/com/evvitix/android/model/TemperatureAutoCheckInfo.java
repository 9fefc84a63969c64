/*
 * Holds a switch value and an interval as strings that start null, unlike
 * TemperatureAutoCheckBean.RecordBean, which presets both.
 */
package com.evvitix.android.model;

/**
 * <pre>
 *     desc   : 温度是否自动测量实体
 * </pre>
 */
public class TemperatureAutoCheckInfo {

    private String switchValue;
    private String intervalTime;

    public String getSwitchValue() {
        return switchValue;
    }

    public void setSwitchValue(String switchValue) {
        this.switchValue = switchValue;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }
}
