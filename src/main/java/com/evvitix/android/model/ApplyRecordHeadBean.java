/*
 * Summary counters: two int counts, plus a rate and a total reward kept as Strings.
 */
package com.evvitix.android.model;

public class ApplyRecordHeadBean {

    private int finishNum;
    /**
     * rate and totalReward are text, so any arithmetic on them needs a parse and must handle null
     * or non-numeric values.
     */
    private String rate;
    private int totalNum;
    private String totalReward;

    public int getFinishNum() {
        return finishNum;
    }

    public String getRate() {
        return rate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }
}
