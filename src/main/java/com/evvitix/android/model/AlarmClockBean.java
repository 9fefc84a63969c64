/*
 * Bindable, serializable alarm holder with the same eight settings as AlarmBean, minus the
 * timestamps and hwIndex; only setRemindTitle notifies observers.
 */
package com.evvitix.android.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * There is no equals override, so two instances with identical settings compare unequal unless
 * they are the same object.
 */
public class AlarmClockBean extends BaseObservable implements Serializable {

    private int id;
    private int ifJewelRemind;
    private int ifJewelShock;
    /**
     * Defaults to 0 here, while AlarmBean starts at 6.
     */
    private int jewelLightColor;    //币灯颜色
    /**
     * remindDay, remindHm and remindTitle start as null, not empty, so anything that reads them
     * before they are set must handle null.
     */
    private String remindDay;
    private String remindHm;
    private String remindTitle;     //闹钟标题
    private int switchValue;         //开关

    public int getId() {
        return id;
    }

    public int getIfJewelRemind() {
        return ifJewelRemind;
    }

    public int getIfJewelShock() {
        return ifJewelShock;
    }

    public int getJewelLightColor() {
        return jewelLightColor;
    }

    public String getRemindDay() {
        return remindDay;
    }

    public String getRemindHm() {
        return remindHm;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public int getSwitchValue() {
        return switchValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfJewelRemind(int ifJewelRemind) {
        this.ifJewelRemind = ifJewelRemind;
    }

    public void setIfJewelShock(int ifJewelShock) {
        this.ifJewelShock = ifJewelShock;
    }

    public void setJewelLightColor(int jewelLightColor) {
        this.jewelLightColor = jewelLightColor;
    }

    public void setRemindDay(String remindDay) {
        this.remindDay = remindDay;
    }

    public void setRemindHm(String remindHm) {
        this.remindHm = remindHm;
    }

    /**
     * notifyChange signals a change to every bound property of this object, not just the title.
     */
    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
        this.notifyChange();
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }
}
