/*
 * Carries one task entry: two ids, a name, an icon, two description texts, a reward text, a limit
 * count, progress counts and a state code. Every field is private with a plain getter and setter
 * and no checks. Ints start at 0 and strings at null until their setters run.
 */
package com.evvitix.android.model;

public class MyGameBean {

    private String descContent;
    private String descReward;
    /**
     * doneNum, stepNum and totalDayNum are separate ints. Nothing here keeps doneNum within
     * totalDayNum or limitTimes, so out-of-range progress is stored as given.
     */
    private int doneNum;
    private String icon;
    /**
     * id and taskId are distinct fields, each changed only through its own setter.
     */
    private int id;
    private int limitTimes;
    private String name;
    private String reward;
    private int state;//状态
    private int stepNum;//阶段数
    private int taskId;
    private int totalDayNum;//总天数

    public String getDescContent() {
        return descContent;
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
