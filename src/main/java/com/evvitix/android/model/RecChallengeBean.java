/*
 * Holds one challenge entry: ids, name, icon, description texts, a reward text, a state code,
 * limit and progress counts, an info type, and a join-need value typed as Object. It has all
 * twelve fields of MyGameBean under the same names and types, plus joinNeedCjNum, descJoinCond and
 * infoType. The two classes share no code.
 */
package com.evvitix.android.model;

public class RecChallengeBean {

    private int id;
    private int taskId;
    private String name;
    private String icon;
    private String descContent;
    private String descReward;
    private String reward;
    private int state;
    private int limitTimes;
    private int totalDayNum;
    /**
     * doneNum, stepNum and totalDayNum are set independently, and no bound is kept between them.
     */
    private int doneNum;
    private int stepNum;
    /**
     * Typed as Object, so whatever is stored comes back with its runtime type. A caller must check
     * and cast it before treating it as a number, and null is allowed.
     */
    private Object joinNeedCjNum;
    private String descJoinCond;
    /**
     * A bare int code with no named values here; it defaults to 0.
     */
    private int infoType;

    public String getDescContent() {
        return descContent;
    }

    public String getDescJoinCond() {
        return descJoinCond;
    }

    public String getDescReward() {
        return descReward;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getInfoType() {
        return infoType;
    }

    public Object getJoinNeedCjNum() {
        return joinNeedCjNum;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public String getName() {
        return name;
    }

    public String getReward() {
        return reward;
    }

    public int getState() {
        return state;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public void setDescJoinCond(String descJoinCond) {
        this.descJoinCond = descJoinCond;
    }

    public void setDescReward(String descReward) {
        this.descReward = descReward;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setJoinNeedCjNum(Object joinNeedCjNum) {
        this.joinNeedCjNum = joinNeedCjNum;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTotalDayNum(int totalDayNum) {
        this.totalDayNum = totalDayNum;
    }
}
