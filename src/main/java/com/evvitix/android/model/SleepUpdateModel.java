/*
 * Builds a sleep record for upload: an outer wrapper with a device source, an id and a lazily
 * created DataBean that holds the night's times, the three stage totals and the detail. setType
 * adds one segment at a time to a stage total, so segments can be fed in any order and the sums
 * read afterwards.
 */
package com.evvitix.android.model;

public class SleepUpdateModel {

    /**
     * Starts at 2, and the nested DataBean keeps its own separate field with the same start value.
     */
    private int deviceSource = 2;

    private int evvitixId;
    private DataBean data;

    public int getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(int deviceSource) {
        this.deviceSource = deviceSource;
    }

    /**
     * Creates and keeps an empty DataBean on first read, so this never returns null; after
     * setData(null) the next call builds a fresh empty one.
     */
    public DataBean getData() {
        if (null == data)
            return data = new DataBean();
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

    public static class DataBean {
        private int deviceSource = 2;

        private String beginTime; // 入睡时间
        private String endTime; // 起床时间
        private int soberTime; // 清醒时间
        private String recDate; // 记录日期
        private int deepsleepTime; // 深睡时间
        private int lightsleepTime; // 浅睡时间

        private String sleepDetail;  // 详情字符串
        private SleepDetailModel sleepDetailModel;  // 详情实体
        private String evvitixSn;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getSoberTime() {
            return soberTime;
        }

        public void setSoberTime(int soberTime) {
            this.soberTime = soberTime;
        }

        public String getRecDate() {
            return recDate;
        }

        public void setRecDate(String recDate) {
            this.recDate = recDate;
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

        /**
         * Type 1 adds to soberTime, 2 to lightsleepTime and 3 to deepsleepTime, and any other type
         * is ignored. Totals only grow, so a reused bean has to be reset through the setters.
         * Example: setType(2, 30) then setType(2, 15) leaves lightsleepTime at 45.
         */
        public void setType(int type, long movementTime) {
            switch (type) {
                case 1:
                    // The compound += narrows the long sum back to int, so a total past int range
                    // wraps instead of throwing.
                    soberTime += movementTime;
                    break;
                case 2:
                    lightsleepTime += movementTime;
                    break;
                case 3:
                    deepsleepTime += movementTime;
                    break;
            }
        }

        /**
         * Creates the model on first call, so callers can fill it in place without a null check.
         */
        public SleepDetailModel getSleepDetail() {
            if (null == sleepDetailModel) {
                sleepDetailModel = new SleepDetailModel();
            }
            return sleepDetailModel;
        }

        public void setSleepDetail(SleepDetailModel sleepDetailModel) {
            this.sleepDetailModel = sleepDetailModel;
        }

        /**
         * Writes only the String field; getSleepDetail still returns the model object.
         */
        public void setSleepDetail(String sleepDetail) {
            this.sleepDetail = sleepDetail;
        }

        public String getEvvitixSn() {
            return evvitixSn;
        }

        public void setEvvitixSn(String evvitixSn) {
            this.evvitixSn = evvitixSn;
        }


    }
}
