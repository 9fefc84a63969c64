/*
 * Wraps a RecordBean of reminder settings alongside an evvitixId. The outer class and RecordBean
 * each keep their own evvitixId, and nothing copies one into the other, so setting one leaves the
 * other unchanged.
 */
package com.evvitix.android.model;

public class SleepRemindBean {
    /**
     * The record is created eagerly, so getRecord returns a ready RecordBean with its defaults
     * unless setRecord replaces it.
     */
    public RecordBean record = new RecordBean();

    public RecordBean getRecord() {
        return record;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

    /**
     * Although it is declared after the accessors, this is an ordinary field, and it starts at 0.
     */
    private int evvitixId;


    public static class RecordBean {


        /**
         * Every setting below is a String with a preset value, so a fresh RecordBean already holds
         * a complete configuration before any setter runs.
         */
        private int evvitixId = 0;//用户id
        //闹钟开关
        private String switchValue = "1";
        // 闹钟时间
        private String remindTime = "22:22";
        //指环灯开关
        private String ifJewelRemind = "1";
        //灯颜色
        private String jewelLightColor = "4";
        //指环震动开关
        private String ifJewelShock = "0";

        public String getIfJewelRemind() {
            return ifJewelRemind;
        }

        public String getIfJewelShock() {
            return ifJewelShock;
        }

        public String getJewelLightColor() {
            return jewelLightColor;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public String getSwitchValue() {
            return switchValue;
        }

        public int getEvvitixId() {
            return evvitixId;
        }

        public void setIfJewelRemind(String ifJewelRemind) {
            this.ifJewelRemind = ifJewelRemind;
        }

        public void setIfJewelShock(String ifJewelShock) {
            this.ifJewelShock = ifJewelShock;
        }

        public void setJewelLightColor(String jewelLightColor) {
            this.jewelLightColor = jewelLightColor;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setSwitchValue(String switchValue) {
            this.switchValue = switchValue;
        }

        /**
         * Changes only this record's id, not the outer bean's.
         */
        public void setEvvitixId(int evvitixId) {
            this.evvitixId = evvitixId;
        }
    }
}
