/*
 * Holds one group record with an id, originator name and id, start time, state, step count, total
 * amount and a web url, exposed only through plain accessors.
 */
package com.evvitix.android.model;

public class HomeBountyBean {

    private int groupId;
    private String originator;
    private int originatorId;
    private long startDate;
    /**
     * state is a bare int with no constants here. totalMoney is a string while stepNum is an int,
     * so totalMoney must be parsed before any arithmetic.
     */
    private int state;
    private int stepNum;
    private String totalMoney;
    /**
     * webUrl is stored as given, and nothing checks its form.
     */
    private String webUrl;

    public int getGroupId() {
        return groupId;
    }

    public String getOriginator() {
        return originator;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
