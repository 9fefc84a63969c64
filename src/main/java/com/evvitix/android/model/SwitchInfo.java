/*
 * Setting record tying an id to a switch type and a value. The three-argument constructor sets
 * only those fields, leaving remark and createTime null.
 */
package com.evvitix.android.model;

/**
 * <pre>
 *     desc   : 开关设置实体
 * </pre>
 */
public class SwitchInfo {
    public int evvitixId;
    public int switchType;
    public int switchValue;
    public String remark;
    public String createTime;

    public SwitchInfo() {
    }

    public SwitchInfo(int evvitixId, int switchType, int switchValue) {
        this.evvitixId = evvitixId;
        this.switchType = switchType;
        this.switchValue = switchValue;
    }

}
