/*
 * Nests a RecordBean, which holds an id, a switch value and an interval, under an outer bean with
 * its own int id. The accessors on both levels are plain.
 */
package com.evvitix.android.model;

public class TemperatureAutoCheckBean {

    /**
     * Prebuilt with defaults switchValue "1", intervalTime "12" and evvitixId 0. The record's
     * evvitixId is separate from the outer one and is not synced with it.
     */
    public RecordBean record = new RecordBean();
    private int evvitixId;

    public RecordBean getRecord() {
        return record;
    }

    /**
     * A null argument is stored as is, so getRecord then returns null instead of the prebuilt
     * default.
     */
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
        private int evvitixId = 0;
        private String switchValue = "1";
        /**
         * The interval is a string, so callers must parse it; the class never checks that it is
         * numeric or positive.
         */
        private String intervalTime = "12";

        public int getEvvitixId() {
            return evvitixId;
        }

        public void setEvvitixId(int evvitixId) {
            this.evvitixId = evvitixId;
        }

        public String getSwitchValue() {
            return switchValue;
        }

        public void setSwitchValue(String switchValue) {
            this.switchValue = switchValue;
        }

        public String getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(String intervalTime) {
            this.intervalTime = intervalTime;
        }
    }
}
