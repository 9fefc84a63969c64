/*
 * Holds a record with a CMDBean command, a creation time, an int id and three flags: end, respond,
 * and whether the lover has a device. Every method reads or writes one field.
 */
package com.evvitix.android.model;

public class LastSweetInfoBean {

    private CMDBean commandInfo;
    private long createTime;
    private boolean isEnd;
    private boolean isRespond;
    private int sweetId;
    private boolean loverHasDevice;

    public CMDBean getCommandInfo() {
        return commandInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getSweetId() {
        return sweetId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * isIsEnd and setIsEnd are a second accessor pair over the same isEnd field as isEnd and
     * setEnd. Writing through either pair changes what both getters return, so a mapper that uses
     * either naming style fills the same value.
     */
    public boolean isIsEnd() {
        return isEnd;
    }

    public boolean isLoverHasDevice() {
        return loverHasDevice;
    }

    public boolean isRespond() {
        return isRespond;
    }

    public void setCommandInfo(CMDBean commandInfo) {
        this.commandInfo = commandInfo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public void setLoverHasDevice(boolean loverHasDevice) {
        this.loverHasDevice = loverHasDevice;
    }

    public void setRespond(boolean respond) {
        isRespond = respond;
    }

    public void setSweetId(int sweetId) {
        this.sweetId = sweetId;
    }
}
