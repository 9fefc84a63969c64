/*
 * Describes one challenge: display texts, a background image string, day and step counts, a reward
 * kept as text, and int codes for state and today's challenge state. Each method reads or writes a
 * single field. None derives one value from another, so lackStepNum is stored as given rather than
 * computed from stepNum, and nothing keeps doneNum within totalDayNum.
 */
package com.evvitix.android.model;

public class MyChallenteBean {
    private String backgroudImg;
    private String descContent;
    private String descReward;
    private int doneNum;
    /**
     * id and taskId are separate fields with separate setters; nothing here links one to the
     * other.
     */
    private int id;
    private int lackStepNum;
    private String name;
    private String reward;
    /**
     * state and todayChallengeState are plain ints whose values are not defined here, and they are
     * never checked against each other.
     */
    private int state;
    private int stepNum;
    private int taskId;
    private int todayChallengeState;
    private int totalDayNum;

    public String getBackgroudImg() {
        return backgroudImg;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDescReward() {
        return descReward;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public int getId() {
        return id;
    }

    public int getLackStepNum() {
        return lackStepNum;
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

    public int getTodayChallengeState() {
        return todayChallengeState;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public void setBackgroudImg(String backgroudImg) {
        this.backgroudImg = backgroudImg;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLackStepNum(int lackStepNum) {
        this.lackStepNum = lackStepNum;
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

    public void setTodayChallengeState(int todayChallengeState) {
        this.todayChallengeState = todayChallengeState;
    }

    public void setTotalDayNum(int totalDayNum) {
        this.totalDayNum = totalDayNum;
    }
}
