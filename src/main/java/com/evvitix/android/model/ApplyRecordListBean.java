/*
 * Page of group records: BaseRefreshBean supplies currentPage and existNextPage, and dataList
 * holds one DataListBean per group with money, progress, counts, dates and originator details.
 */
package com.evvitix.android.model;

import java.util.List;

public class ApplyRecordListBean extends BaseRefreshBean {

    /**
     * null until set, which is a different case from an empty page.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One group record. It only stores values and derives nothing, so e.g. joinNum, stepNum and
     * failNum are never checked against each other.
     */
    public static class DataListBean {

        private int groupId;
        private String name;
        /**
         * totalMoney and mayGetMoney are Strings while rewardMoney is an Object, so the three
         * money values each need different handling before any arithmetic.
         */
        private String totalMoney;
        private String mayGetMoney;
        /**
         * With Gson an Object field takes whatever the JSON holds, such as a Double, a String or
         * null, so callers of getRewardMoney must check the type before casting.
         */
        private Object rewardMoney;
        /**
         * Kept as text; nothing here keeps it in step with the counts below.
         */
        private String progress;
        /**
         * createTime and startDate are longs, 0 when absent.
         */
        private long createTime;
        private long startDate;
        private int joinNum;
        private int stepNum;
        private int failNum;
        private String originator;
        private String originatorHeadImage;
        /**
         * An int with no range check; it is 0 when absent.
         */
        private int state;

        public long getCreateTime() {
            return createTime;
        }

        public int getFailNum() {
            return failNum;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public String getMayGetMoney() {
            return mayGetMoney;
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

        public String getProgress() {
            return progress;
        }

        /**
         * Returns the raw object; see the field for the types it may hold.
         */
        public Object getRewardMoney() {
            return rewardMoney;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getState() {
            return state;
        }

        public int getStepNum() {
            return stepNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFailNum(int failNum) {
            this.failNum = failNum;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public void setMayGetMoney(String mayGetMoney) {
            this.mayGetMoney = mayGetMoney;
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

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setRewardMoney(Object rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
