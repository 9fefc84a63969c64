/*
 * Holds one sleep task's reward text, score, state code, target value, task id and today's finish
 * count. All are plain fields with getters and setters and no checks.
 */
package com.evvitix.android.model;

public class RankSleepBean {

    private String reward;
    /**
     * The score is a string and is never parsed into a number here.
     */
    private String sleepScore;
    private int state;
    private String targetValue;
    private int taskId;
    private int todayFinishNum;

    public String getReward() {
        return reward;
    }

    /**
     * The accessors are spelled getSleepSorce and setSleepSorce while the field is sleepScore.
     * Anything that goes by accessor names sees the property as sleepSorce, and renaming either
     * side changes which name it sees.
     */
    public String getSleepSorce() {
        return sleepScore;
    }

    public int getState() {
        return state;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTodayFinishNum() {
        return todayFinishNum;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSleepSorce(String sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTodayFinishNum(int todayFinishNum) {
        this.todayFinishNum = todayFinishNum;
    }
}
