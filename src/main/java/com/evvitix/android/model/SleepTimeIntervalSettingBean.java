/*
 * Request body for the sleep range. It nests the hours in a record next to the user id.
 */
package com.evvitix.android.model;

/**
 * The sleep time range (begin and end hour) sent with a user id.
 */
public class SleepTimeIntervalSettingBean {
    /**
     * Created eagerly, so getRecord returns a record unless setRecord(null) is called.
     */
    public RecordBean record = new RecordBean();
    private int evvitixId;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

    public static class RecordBean {
        /**
         * Same defaults as SleepTimeIntervalSettingInfo, read through its package-private
         * constants, so a fresh request and a fresh stored range both start at 22 to 8.
         */
        private int beginTime = SleepTimeIntervalSettingInfo.DEFAULT_BEGIN_TIME;
        private int endTime = SleepTimeIntervalSettingInfo.DEFAULT_END_TIME;

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }
    }
}
