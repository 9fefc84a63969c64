/*
 * Holds one page of wallet records: the page number, a next-page flag and the list of
 * RecordListBean entries, each with a description, an amount as text and a long time value.
 */
package com.evvitix.android.model;

import java.util.List;

public class WalletRecordBean {

    private int currentPage;
    private boolean exitNextPage;
    private List<RecordListBean> recordList;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Reports the stored exitNextPage flag; it is false until set, so a fresh object says there is
     * no further page.
     */
    public boolean isExitNextPage() {
        return exitNextPage;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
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

        private String operName;    //操作描述
        private String operNum;     //操作金额
        private long operRecDate;   //时间

        public String getOperName() {
            return operName;
        }

        /**
         * The amount stays a String, so any arithmetic needs the caller to parse it first.
         */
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
