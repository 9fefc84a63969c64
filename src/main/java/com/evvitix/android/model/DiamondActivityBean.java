/*
 * Pair of ints, a give count and a give type, both 0 until set; no code here interprets the type
 * values.
 */
package com.evvitix.android.model;

public class DiamondActivityBean {

    private int giveNum;
    private int giveType;

    public int getGiveNum() {
        return giveNum;
    }

    public int getGiveType() {
        return giveType;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public void setGiveType(int giveType) {
        this.giveType = giveType;
    }
}
