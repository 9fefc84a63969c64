/*
 * Public fields holding one attribute code with its value, state and date.
 */
package com.evvitix.android.model;

public class UserExtInfo {
    public long createDate;
    public int attrCode;
    public String attrValue;
    public String remark;
    public int state;
}
