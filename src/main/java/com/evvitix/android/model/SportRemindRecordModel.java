package com.evvitix.android.model;

/**
 * <pre>
 *     desc   : 运动提醒记录实体
 * </pre>
 */
public class SportRemindRecordModel {

    /**
     * Both fields are public strings, including the id.
     */
    public String evvitixId;

    public String switchValue;
}
