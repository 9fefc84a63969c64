/*
 * Holds one page of income records: a page number, a flag for whether another page follows, and a
 * list of records. Each record has a name, a number kept as text and a time stored as a long.
 * Every method only reads or writes one field.
 */
package com.evvitix.android.model;

import java.util.List;

public class IncomeRecordBean {
    private int currentPage;
    /**
     * Nothing in this class sets it, so it stays false until setExitNextPage is called.
     */
    private boolean exitNextPage;
    private List<RecordListBean> recordList;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored list object itself, so changes made through it show in the bean; it is
     * null until setRecordList runs.
     */
    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public boolean isExitNextPage() {
        return exitNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setExitNextPage(boolean exitNextPage) {
        this.exitNextPage = exitNextPage;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public static class RecordListBean {
        private String operName;
        private String operNum;
        /**
         * Stored as a bare long, with no unit fixed in this class.
         */
        private long operRecDate;

        public String getOperName() {
            return operName;
        }

        public String getOperNum() {
            return operNum;
        }

        public long getOperRecDate() {
            return operRecDate;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public void setOperNum(String operNum) {
            this.operNum = operNum;
        }

        public void setOperRecDate(long operRecDate) {
            this.operRecDate = operRecDate;
        }
    }
}
