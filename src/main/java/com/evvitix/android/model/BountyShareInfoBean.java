/*
 * Mutable holder of twelve values used when sharing a group to social apps, each with a getter and
 * a setter that store and return it unchanged. Nothing is validated or derived, so joinNum,
 * totalDayNum and the date range need not agree with the member list or with each other.
 */
package com.evvitix.android.model;

import java.util.List;

/**
 * CreateName: BountyShareInfoBean
 * Description: 分享到社交软件信息
 */
public class BountyShareInfoBean {

    /**
     * Raw long with no unit fixed here; nothing keeps it at or after startDate.
     */
    private long endDate;
    private int groupId;
    private String groupPwd;
    private int joinNum;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter; null is accepted.
     */
    private List<String> memberHeadImageList;
    private String name;
    private String originator;
    private String originatorHeadImage;
    private long startDate;
    /**
     * Plain int, 0 when never set, as are groupId, joinNum and totalDayNum.
     */
    private int stepNum;
    private int totalDayNum;
    private String webUrl;

    public long getEndDate() {
        return endDate;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupPwd() {
        return groupPwd;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public List<String> getMemberHeadImageList() {
        return memberHeadImageList;
    }

    public String getName() {
        return name;
    }

    public String getOriginator() {
        return originator;
    }

    public String getOriginatorHeadImage() {
        return originatorHeadImage;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupPwd(String groupPwd) {
        this.groupPwd = groupPwd;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    /**
     * Stores the reference itself, not a copy.
     */
    public void setMemberHeadImageList(List<String> memberHeadImageList) {
        this.memberHeadImageList = memberHeadImageList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setOriginatorHeadImage(String originatorHeadImage) {
        this.originatorHeadImage = originatorHeadImage;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setTotalDayNum(int totalDayNum) {
        this.totalDayNum = totalDayNum;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
