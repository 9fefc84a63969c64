/*
 * Describes one invite record: a phone string, a creation time as a long, a reward kept as text
 * and an int state whose values are not defined here. Each accessor reads or writes a single field
 * without checks.
 */
package com.evvitix.android.model;

public class InviteRecordBean {
    private String binvPhone;
    private long createTime;
    private String reward;
    private int state;

    public String getBinvPhone() {
        return binvPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReward() {
        return reward;
    }

    public int getState() {
        return state;
    }

    public void setBinvPhone(String binvPhone) {
        this.binvPhone = binvPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setState(int state) {
        this.state = state;
    }
}
