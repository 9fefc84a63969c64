/*
 * Holds heart-rate records in two levels on top of BaseRefreshBean: a list of day entries, each
 * with a recDay value and its own list of timed records. Each timed record carries a reading, a
 * danger flag and a toolType. All members are plain accessors, so placing records under the right
 * day is up to whoever fills the lists.
 */
package com.evvitix.android.model;

import java.util.List;

public class HeartRateListBean extends BaseRefreshBean{

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private long recDay;
        private List<HeartRateRecordListBean> heartRateRecordList;

        public List<HeartRateRecordListBean> getHeartRateRecordList() {
            return heartRateRecordList;
        }

        public long getRecDay() {
            return recDay;
        }

        public void setHeartRateRecordList(List<HeartRateRecordListBean> heartRateRecordList) {
            this.heartRateRecordList = heartRateRecordList;
        }

        public void setRecDay(long recDay) {
            this.recDay = recDay;
        }

        public static class HeartRateRecordListBean {
            /**
             * The reading is a string, so charting or averaging it needs parsing first.
             */
            private String heartRate;
            private boolean isDanger;
            private long recDate;
            private int toolType;

            public String getHeartRate() {
                return heartRate;
            }

            public long getRecDate() {
                return recDate;
            }

            public int getToolType() {
                return toolType;
            }

            /**
             * isDanger() and isIsDanger() both read the same field, and setDanger and setIsDanger
             * both write it, so either name pair sees the same value.
             */
            public boolean isDanger() {
                return isDanger;
            }

            public boolean isIsDanger() {
                return isDanger;
            }

            public void setDanger(boolean danger) {
                isDanger = danger;
            }

            public void setHeartRate(String heartRate) {
                this.heartRate = heartRate;
            }

            public void setIsDanger(boolean isDanger) {
                this.isDanger = isDanger;
            }

            public void setRecDate(long recDate) {
                this.recDate = recDate;
            }

            public void setToolType(int toolType) {
                this.toolType = toolType;
            }
        }
    }
}
