/*
 * Plain holder for a bounty search result: a start and end date as long values, a total amount
 * kept as text, the originator's name and head image, a step count, a state code and a web link.
 * Each has a getter and setter, and no field is checked against another.
 */
package com.evvitix.android.model;

public class SearchBountyResultBean {


    /**
     * originator : 发起人姓名
     * originatorHeadImage : 发起人头像
     * stepNum : 剩余分享奖励链接的步骤数
     * webUrl : 网页跳转链接
     */

    private long startDate;
    private long endDate;
    /**
     * Kept as a String, so the getter hands back the text exactly as stored, with no numeric
     * parsing or rounding.
     */
    private String totalMoney;
    private String originator;
    private String originatorHeadImage;
    private int stepNum;
    /**
     * This is a primitive int, so it reads 0 until setState is called.
     */
    private int state;
    private String webUrl;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getOriginator() {
        return originator;
    }

    public String getOriginatorHeadImage() {
        return originatorHeadImage;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getState() {
        return state;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setOriginatorHeadImage(String originatorHeadImage) {
        this.originatorHeadImage = originatorHeadImage;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
