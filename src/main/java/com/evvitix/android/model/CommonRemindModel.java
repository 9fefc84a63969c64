/*
 * Mutable pair of a reminder text and an icon string, both null until their setters are called.
 */
package com.evvitix.android.model;

/**
 * 通用的消息提醒
 */

public class CommonRemindModel {

    //具体提醒信息
    private String remindDesc;
    //提醒图标
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getRemindDesc() {
        return remindDesc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRemindDesc(String remindDesc) {
        this.remindDesc = remindDesc;
    }
}
