/*
 * Plain data holder for one sport task: an id, display texts and image references, a day count, a
 * step count, a reward and limits on joining. Each field has a bare getter and setter.
 */
package com.evvitix.android.model;

public class SportGameBean {
    private int taskId;
    private String name;
    private String icon;
    private String backgroudImg;
    private String descContent;
    private String descJoinCond;
    private String descReward;
    /**
     * totalDayNum, stepNum and limitTimes start at 0 and the string fields start at null until
     * their setters run. No setter checks its value, so negative or empty input is stored as
     * given.
     */
    private int totalDayNum;
    private int stepNum;
    private String reward;
    /**
     * Like reward above, joinNeedCjNum is held as a String rather than an int. Any numeric use
     * needs parsing by the caller, who must also handle null or non-numeric text.
     */
    private String joinNeedCjNum;
    private int limitTimes;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBackgroudImg(String backgroudImg) {
        this.backgroudImg = backgroudImg;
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

    public void setTotalDayNum(int totalDayNum) {
        this.totalDayNum = totalDayNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setJoinNeedCjNum(String joinNeedCjNum) {
        this.joinNeedCjNum = joinNeedCjNum;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackgroudImg() {
        return backgroudImg;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDescJoinCond() {
        return descJoinCond;
    }

    public String getDescReward() {
        return descReward;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getReward() {
        return reward;
    }

    public String getJoinNeedCjNum() {
        return joinNeedCjNum;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

}
