/*
 * Holds a state code, a step count and a web address, each behind a plain getter and setter; unset
 * fields read as 0 or null.
 */
package com.evvitix.android.model;

public class SportHomeBountyBean {

    private int state;
    private int stepNum;
    private String webUrl;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
