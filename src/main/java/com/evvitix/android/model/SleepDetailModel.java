/*
 * Holds a total count and a list of DetailBean time ranges, each with start and end strings, a
 * type and an index. The list getter never returns null.
 */
package com.evvitix.android.model;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailModel {

    private int dataTotal;
    private List<DetailBean> detail;

    public int getDataTotal() {
        return dataTotal;
    }

    public List<DetailBean> getDetail() {
        // Lazily creates and stores an empty list, so the first call on a fresh instance, or one
        // set to null, returns a list that later calls also see.
        if (detail == null) {
            detail = new ArrayList<>();
        }
        return detail;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Has the same fields as SleepPercentBean.DetailBean, but without its time-parsing helpers.
     */
    public static class DetailBean {

        private String startTime;
        private String endTime;
        private int dataType;
        private int dataIndex;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getDataType() {
            return dataType;
        }

        public int getDataIndex() {
            return dataIndex;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDataIndex(int dataIndex) {
            this.dataIndex = dataIndex;
        }
    }
}
