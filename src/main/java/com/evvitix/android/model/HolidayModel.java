/*
 * Holds a holiday's name, time value, icon reference and a remark, each with a plain getter and
 * setter.
 */
package com.evvitix.android.model;

public class HolidayModel {

    private String holidayName;
    private long holidayTime;
    private String icon;
    /**
     * remark is typed Object, so readers must check its runtime type before casting and should
     * expect null.
     */
    private Object remark;

    public String getHolidayName() {
        return holidayName;
    }

    public long getHolidayTime() {
        return holidayTime;
    }

    public String getIcon() {
        return icon;
    }

    public Object getRemark() {
        return remark;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public void setHolidayTime(long holidayTime) {
        this.holidayTime = holidayTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
