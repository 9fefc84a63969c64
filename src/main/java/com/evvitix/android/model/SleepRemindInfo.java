/*
 * Carries the same five reminder settings as SleepRemindBean.RecordBean, all as Strings, but with
 * no evvitixId and no defaults. Every field is null until its setter is called.
 */
package com.evvitix.android.model;

public class SleepRemindInfo {
    private String switchValue;
    private String ifJewelRemind;
    private String jewelLightColor;
    private String ifJewelShock;
    /**
     * remindTime is a String, and nothing here parses or checks its format.
     */
    private String remindTime;

    public String getIfJewelRemind() {
        return ifJewelRemind;
    }

    public String getIfJewelShock() {
        return ifJewelShock;
    }

    public String getJewelLightColor() {
        return jewelLightColor;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getSwitchValue() {
        return switchValue;
    }

    public void setIfJewelRemind(String ifJewelRemind) {
        this.ifJewelRemind = ifJewelRemind;
    }

    public void setIfJewelShock(String ifJewelShock) {
        this.ifJewelShock = ifJewelShock;
    }

    public void setJewelLightColor(String jewelLightColor) {
        this.jewelLightColor = jewelLightColor;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Setters store the value as given, including null.
     */
    public void setSwitchValue(String switchValue) {
        this.switchValue = switchValue;
    }

}
