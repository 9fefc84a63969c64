/*
 * Alarm record that supports data binding and Java serialization. equals compares the settings
 * that define an alarm and leaves out its timestamps, hwIndex and switch state.
 */
package com.evvitix.android.model;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AlarmBean extends BaseObservable implements Serializable {
    private long createTime;                        //创建时间
    private int hwIndex;
    private int id;
    private int ifJewelRemind;
    private int ifJewelShock;
    /**
     * New alarms start with light color 6 and empty strings rather than null; AlarmClockBean has
     * no such defaults.
     */
    private int jewelLightColor = 6;
    /**
     * This is an eight-character default; setRemindDay does not check the length or content of the
     * value it stores.
     */
    private String remindDay = "00000000";          //日期集
    private String remindHm = "";                   //时分
    private String remindTitle = "";
    private int switchValue;
    private long updateTime;

    /**
     * Compares id, both jewel flags, light color and the three reminder strings;
     * Intrinsics.areEqual treats two nulls as equal. Two alarms that differ only in switchValue or
     * updateTime are equal, e.g. the same alarm before and after it is switched off. Any other
     * type, and null, gives false.
     */
    @Override
    public boolean equals(Object other) {
        boolean isequals = false;
        if (other instanceof AlarmBean) {
            isequals = id == ((AlarmBean) other).id
                    && ifJewelRemind == ((AlarmBean) other).ifJewelRemind
                    && ifJewelShock == ((AlarmBean) other).ifJewelShock
                    && jewelLightColor == ((AlarmBean) other).jewelLightColor
                    && Intrinsics.areEqual(remindDay, ((AlarmBean) other).remindDay)
                    && Intrinsics.areEqual(remindHm, ((AlarmBean) other).remindHm)
                    && Intrinsics.areEqual(remindTitle, ((AlarmBean) other).remindTitle);
        }
        return isequals;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final int getHwIndex() {
        return hwIndex;
    }

    public final int getId() {
        return id;
    }

    public final int getIfJewelRemind() {
        return ifJewelRemind;
    }

    public final int getIfJewelShock() {
        return ifJewelShock;
    }

    public final int getJewelLightColor() {
        return jewelLightColor;
    }

    public final String getRemindDay() {
        return remindDay;
    }

    public final String getRemindHm() {
        return remindHm;
    }

    public final String getRemindTitle() {
        return remindTitle;
    }

    public final int getSwitchValue() {
        return switchValue;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setHwIndex(int hwIndex) {
        this.hwIndex = hwIndex;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIfJewelRemind(int ifJewelRemind) {
        this.ifJewelRemind = ifJewelRemind;
    }

    public final void setIfJewelShock(int ifJewelShock) {
        this.ifJewelShock = ifJewelShock;
    }

    public final void setJewelLightColor(int jewelLightColor) {
        this.jewelLightColor = jewelLightColor;
    }

    public final void setRemindDay(String remindDay) {
        this.remindDay = remindDay;
    }

    public final void setRemindHm(String remindHm) {
        this.remindHm = remindHm;
    }

    /**
     * Only this setter calls notifyChange, so bound views refresh on a title change; changes made
     * through the other setters show only after some later notification.
     */
    public final void setRemindTitle(String value) {
        remindTitle = value;
        this.notifyChange();
    }

    public final void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
