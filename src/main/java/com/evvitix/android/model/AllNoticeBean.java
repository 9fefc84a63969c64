/*
 * Page of push notices as sent by the server: paging state plus a list of DataListBean records,
 * each a flat set of push fields with getters and setters and no logic.
 */
package com.evvitix.android.model;

import java.util.List;

/**
 * Declares its own currentPage and existNextPage instead of extending BaseRefreshBean, so it
 * cannot be passed where a BaseRefreshBean is expected.
 */
public class AllNoticeBean {

    private int currentPage;
    /**
     * false until set, so an object filled without this field reports that there is no further
     * page.
     */
    private boolean existNextPage;
    /**
     * null until set; callers must treat an unset list and an empty page as different cases.
     */
    private List<DataListBean> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public boolean isExistNextPage() {
        return existNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setExistNextPage(boolean existNextPage) {
        this.existNextPage = existNextPage;
    }

    /**
     * One notice record; values are stored and returned as given, with no validation and no
     * derived values.
     */
    public static class DataListBean {

        private int recId;
        private String title;
        private String summary;
        private String target;
        private String batchNumber;
        private String targetValue;
        private int pushBigType;
        /**
         * pushTime and expireTime are kept as Strings while createTime is a long, so comparing
         * them needs a parse first.
         */
        private String pushTime;
        private String body;
        private int type;
        private int deviceType;
        private boolean storeOffline;
        private long createTime;
        /**
         * source, state, type, deviceType, pushBigType and pushType are ints that default to 0
         * when not set.
         */
        private int source;
        private int state;
        private String expireTime;  //推送过期时间
        private String remark;  //备注
        private String apnsEnv;
        private int pushType;
        /**
         * Held as raw text; any structure inside it must be parsed by the caller.
         */
        private String extParameters; //额外参数
        /**
         * Boxed Boolean, so it is null when never set, unlike the primitive storeOffline, which
         * defaults to false.
         */
        private Boolean remind;

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApnsEnv() {
            return apnsEnv;
        }

        public void setApnsEnv(String apnsEnv) {
            this.apnsEnv = apnsEnv;
        }

        public String getExtParameters() {
            return extParameters;
        }

        public void setExtParameters(String extParameters) {
            this.extParameters = extParameters;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        /**
         * Returns the boxed value, so using it directly as a condition throws NullPointerException
         * when remind is null.
         */
        public Boolean getRemind() {
            return remind;
        }

        public void setRemind(Boolean remind) {
            this.remind = remind;
        }

        public int getRecId() {
            return recId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getTarget() {
            return target;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public int getPushBigType() {
            return pushBigType;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getBody() {
            return body;
        }

        public int getType() {
            return type;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public boolean isStoreOffline() {
            return storeOffline;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getSource() {
            return source;
        }

        public int getState() {
            return state;
        }

        public void setRecId(int recId) {
            this.recId = recId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }

        public void setPushBigType(int pushBigType) {
            this.pushBigType = pushBigType;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setStoreOffline(boolean storeOffline) {
            this.storeOffline = storeOffline;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
