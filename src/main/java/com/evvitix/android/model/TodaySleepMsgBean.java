/*
 * Holds one day's sleep summary: a long record date, an id, a total and three stage durations, a
 * score, a source and a status, with the begin time, end time and detail as strings. Its only
 * logic is equals. Because equals compares a subset of fields, code that detects changes through
 * it will not notice edits to the id, the stage split, the detail or the status.
 */
package com.evvitix.android.model;

public class TodaySleepMsgBean {

    /**
     * A long here, while SleepUpdateModel.DataBean keeps recDate as a String, so moving values
     * between them needs conversion.
     */
    private long recDate;
    private int evvitixId;
    /**
     * Stored on its own and never recomputed from the three stage times, so it need not equal
     * their sum.
     */
    private int totalTime; // 总记录时间
    private int deepsleepTime; // 深睡时间
    private int lightsleepTime; // 浅睡时间
    private int soberTime; // 清醒时间
    private String beginTime; // 入睡时间
    private String evvitixSn;
    private int sleepScore;  // 睡眠分数
    private String endTime; // 起床时间
    /**
     * Kept only as a raw string here, unlike SleepUpdateModel.DataBean, which also offers a
     * SleepDetailModel.
     */
    private String sleepDetail;  // 详情
    private int deviceSource; // 设备来源
    private int sleepStatus;

    public long getRecDate() {
        return recDate;
    }

    public void setRecDate(long recDate) {
        this.recDate = recDate;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getDeepsleepTime() {
        return deepsleepTime;
    }

    public void setDeepsleepTime(int deepsleepTime) {
        this.deepsleepTime = deepsleepTime;
    }

    public int getLightsleepTime() {
        return lightsleepTime;
    }

    public void setLightsleepTime(int lightsleepTime) {
        this.lightsleepTime = lightsleepTime;
    }

    public int getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(int soberTime) {
        this.soberTime = soberTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEvvitixSn() {
        return evvitixSn;
    }

    public void setEvvitixSn(String evvitixSn) {
        this.evvitixSn = evvitixSn;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSleepDetail() {
        return sleepDetail;
    }

    public void setSleepDetail(String sleepDetail) {
        this.sleepDetail = sleepDetail;
    }

    public int getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(int deviceSource) {
        this.deviceSource = deviceSource;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    /**
     * Two beans are equal only when recDate, sleepScore, beginTime, endTime and soberTime match.
     * evvitixId, the other sleep buckets, detail and status are not compared.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check. A
        // null beginTime or endTime matches only null. Example: two beans that agree on the
        // compared fields but have lightsleepTime 100 and 120 are still equal.
        if (o instanceof TodaySleepMsgBean) {
            TodaySleepMsgBean otherBean = (TodaySleepMsgBean) o;
            // recDate、sleepScore、beginTime、endTime、soberTime 必须一样
            return otherBean.recDate == this.recDate
                    && otherBean.sleepScore == this.sleepScore
                    && (otherBean.beginTime == null ? this.beginTime == null : otherBean.beginTime.equals(this.beginTime))
                    && (otherBean.endTime == null ? this.endTime == null : otherBean.endTime.equals(this.endTime))
                    && otherBean.soberTime == this.soberTime;
        }
        return false;
    }
}
