/*
 * Serializable schedule entry whose natural order follows remindTime, so sorting a list puts the
 * earliest reminder first. A new instance starts with scheduleId -1, remindTime at construction
 * time and the three jewel settings at 1. getDataFormat turns remindTime into a display date
 * through DateUtils.
 */
package com.evvitix.android.model;

import com.evvitix.android.utils.DateUtils;

import java.io.Serializable;

public class ScheduleModel implements Serializable, Comparable<ScheduleModel> {

    private int scheduleId = -1;
    private String content;
    /**
     * This value is captured for each instance when the object is built, whichever constructor is
     * used.
     */
    private long remindTime = System.currentTimeMillis();

    private int ifJewelRemind = 1;
    private int jewelLightColor = 1;
    private int ifJewelShock = 1;
    private int state;

    @Override
    public int compareTo(ScheduleModel o) {
        // The longs are compared directly rather than subtracted, so widely separated times cannot
        // overflow an int result. Equal times return 0.
        if (getRemindTime() > o.getRemindTime())
            return 1;
        else if (getRemindTime() == o.getRemindTime())
            return 0;
        else
            return -1;
    }

    public ScheduleModel() {
    }

    public ScheduleModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataFormat() {
        // The "MM-dd" format is used when DateUtils reports remindTime as today or yesterday,
        // otherwise "yyyy-MM-dd". Both checks and the formatting read the same value.
        return DateUtils.formatDate(getRemindTime(), DateUtils.isSameDay(getRemindTime()) || DateUtils.isYesterday(getRemindTime()) ? "MM-dd" : "yyyy-MM-dd");
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getIfJewelRemind() {
        return ifJewelRemind;
    }

    public void setIfJewelRemind(int ifJewelRemind) {
        this.ifJewelRemind = ifJewelRemind;
    }

    public int getJewelLightColor() {
        return jewelLightColor;
    }

    public void setJewelLightColor(int jewelLightColor) {
        this.jewelLightColor = jewelLightColor;
    }

    public int getIfJewelShock() {
        return ifJewelShock;
    }

    public void setIfJewelShock(int ifJewelShock) {
        this.ifJewelShock = ifJewelShock;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
