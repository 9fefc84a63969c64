/*
 * Paged temperature data. The outer list holds DataListBean entries, each keyed by a long recDay
 * and owning its own list of readings. Each reading carries a long recDate, the temperature as
 * text and a danger flag.
 */
package com.evvitix.android.model;

import java.util.List;

public class TemperatureListBean extends BaseRefreshBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private long recDay;
        private List<TemperatureRecordListBean> temperatureRecordList;

        public long getRecDay() {
            return recDay;
        }

        public void setRecDay(long recDay) {
            this.recDay = recDay;
        }

        public List<TemperatureRecordListBean> getTemperatureRecordList() {
            return temperatureRecordList;
        }

        public void setTemperatureRecordList(List<TemperatureRecordListBean> temperatureRecordList) {
            this.temperatureRecordList = temperatureRecordList;
        }

        public static class TemperatureRecordListBean {
            private long recDate;
            /**
             * The temperature is text, so numeric comparisons need parsing by the caller.
             */
            private String temperature;
            private boolean isDanger;

            public long getRecDate() {
                return recDate;
            }

            public void setRecDate(long recDate) {
                this.recDate = recDate;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public boolean isDanger() {
                return isDanger;
            }

            public void setDanger(boolean danger) {
                isDanger = danger;
            }

            /**
             * isDanger and isIsDanger read the same field, and setDanger and setIsDanger write it.
             * Either pair can be used, and the two always agree.
             */
            public boolean isIsDanger() {
                return isDanger;
            }

            public void setIsDanger(boolean isDanger) {
                this.isDanger = isDanger;
            }
        }
    }


}
