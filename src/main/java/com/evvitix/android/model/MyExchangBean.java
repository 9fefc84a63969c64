/*
 * Holds one page of a listing: the page number, the rows on that page, and a flag saying whether a
 * further page exists. Each row is a DataListBean carrying an order id, the item's id, name and
 * image, a count, a spec, two price strings, a state code and a creation time. Nothing here
 * computes or checks a value. Every setter stores what it is given, and the list is kept by
 * reference without a copy, so later changes a caller makes to that list show through getDataList.
 */
package com.evvitix.android.model;

import java.util.List;

public final class MyExchangBean {
    private int currentPage;
    /**
     * Null until setDataList runs, so a caller can tell an unset page (null) from an empty page (a
     * list of size 0).
     */
    private List<DataListBean> dataList;
    /**
     * Defaults to false, so a page whose flag was never set reads as having no next page. The
     * setter drops the is prefix while the field and getter keep it.
     */
    private boolean isExistNextPage;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final List<DataListBean> getDataList() {
        return this.dataList;
    }

    public final boolean isExistNextPage() {
        return this.isExistNextPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public final void setExistNextPage(boolean isExistNextPage) {
        this.isExistNextPage = isExistNextPage;
    }

    public static final class DataListBean {
        /**
         * A long, so it can hold a millisecond count without overflow; this class does not fix its
         * unit.
         */
        private long createTime;
        private int jewelCount;
        private int jewelId;
        private String jewelName;
        /**
         * Both prices are kept as strings and never parsed here, so their format is whatever was
         * stored.
         */
        private String jewelPrice;
        private String jewelRmbPrice;
        private String jewelSImg;
        private String orderId;
        private String specValue;
        /**
         * A bare int code with no named values in this class; it reads 0 until set.
         */
        private int state;

        public final long getCreateTime() {
            return this.createTime;
        }

        public final int getJewelCount() {
            return this.jewelCount;
        }

        public final int getJewelId() {
            return this.jewelId;
        }

        public final String getJewelName() {
            return this.jewelName;
        }

        public final String getJewelPrice() {
            return this.jewelPrice;
        }

        public final String getJewelRmbPrice() {
            return this.jewelRmbPrice;
        }

        public final String getJewelSImg() {
            return this.jewelSImg;
        }

        public final String getOrderId() {
            return this.orderId;
        }

        public final String getSpecValue() {
            return this.specValue;
        }

        public final int getState() {
            return this.state;
        }

        public final void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public final void setJewelCount(int jewelCount) {
            this.jewelCount = jewelCount;
        }

        public final void setJewelId(int jewelId) {
            this.jewelId = jewelId;
        }

        public final void setJewelName(String jewelName) {
            this.jewelName = jewelName;
        }

        public final void setJewelPrice(String jewelPrice) {
            this.jewelPrice = jewelPrice;
        }

        public final void setJewelRmbPrice(String jewelRmbPrice) {
            this.jewelRmbPrice = jewelRmbPrice;
        }

        public final void setJewelSImg(String jewelSImg) {
            this.jewelSImg = jewelSImg;
        }

        public final void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public final void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public final void setState(int state) {
            this.state = state;
        }
    }
}
