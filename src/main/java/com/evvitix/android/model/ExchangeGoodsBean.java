/*
 * Holds a list of flat item records on top of whatever BaseRefreshBean carries. Each record has an
 * id, a name, an image reference, two prices, a source and a state, and is read and written only
 * through plain accessors.
 */
package com.evvitix.android.model;

import java.util.List;

public class ExchangeGoodsBean extends BaseRefreshBean{

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * Both prices and the state are kept as text rather than numbers, so each value stays
         * exactly as given. Any arithmetic or comparison needs parsing first, and that parse fails
         * on a null or non-numeric string.
         */
        private String jewelCjPrice;
        private int jewelId;
        private String jewelMainImg;
        private String jewelName;
        private String jewelRmbPrice;
        private String jewelSource;
        private String state;

        public String getJewelCjPrice() {
            return jewelCjPrice;
        }

        public int getJewelId() {
            return jewelId;
        }

        public String getJewelMainImg() {
            return jewelMainImg;
        }

        public String getJewelName() {
            return jewelName;
        }

        public String getJewelRmbPrice() {
            return jewelRmbPrice;
        }

        public String getJewelSource() {
            return jewelSource;
        }

        public String getState() {
            return state;
        }

        public void setJewelCjPrice(String jewelCjPrice) {
            this.jewelCjPrice = jewelCjPrice;
        }

        public void setJewelId(int jewelId) {
            this.jewelId = jewelId;
        }

        public void setJewelMainImg(String jewelMainImg) {
            this.jewelMainImg = jewelMainImg;
        }

        public void setJewelName(String jewelName) {
            this.jewelName = jewelName;
        }

        public void setJewelRmbPrice(String jewelRmbPrice) {
            this.jewelRmbPrice = jewelRmbPrice;
        }

        public void setJewelSource(String jewelSource) {
            this.jewelSource = jewelSource;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
