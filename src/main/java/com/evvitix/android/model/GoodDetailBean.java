/*
 * Describes one item in full: names, text, prices, a picture list, a limit and a start and end
 * time, plus two nested lists. One nested list holds titled detail entries and the other holds
 * variant records that repeat their own price, pictures and description. Every member is a plain
 * field with a getter and setter, so nothing checks that fields agree with each other, for example
 * that a variant's jewelId matches the outer one or that startDate precedes endDate.
 */
package com.evvitix.android.model;

import java.util.List;

public class GoodDetailBean {

    /**
     * Like every list here, this is null until set. The getter returns the stored list itself and
     * the setter keeps the caller's list, so both sides share one list object.
     */
    private List<DetailInfoListBean> detailInfoList;
    /**
     * The two time fields are long while the counters are int. This class fixes no unit for them,
     * so the unit must match whatever writes them.
     */
    private long endDate;
    private int jewelBuyLimitNum;
    /**
     * Both prices are strings, so they keep the exact text given but must be parsed before any sum
     * or comparison. A null or non-numeric value makes that parse fail.
     */
    private String jewelCjPrice;
    private int jewelId;
    private String jewelIntro;
    private String jewelIntroUrl;
    private String jewelName;
    /**
     * This item-level picture list is separate from each variant's own jewelPicList, and nothing
     * here copies one into the other.
     */
    private List<String> jewelPicList;
    private String jewelRmbPrice;
    private List<JewelSkuInfoListBean> jewelSkuInfoList;
    private String jewelSource;
    /**
     * openEveryTime and openState are bare ints with no named constants here, so their meaning
     * lives with the code that sets and reads them.
     */
    private int openEveryTime;
    private int openState;
    private long startDate;
    private String titleIntroName;

    public List<DetailInfoListBean> getDetailInfoList() {
        return detailInfoList;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getJewelBuyLimitNum() {
        return jewelBuyLimitNum;
    }

    public String getJewelCjPrice() {
        return jewelCjPrice;
    }

    public int getJewelId() {
        return jewelId;
    }

    public String getJewelIntro() {
        return jewelIntro;
    }

    public String getJewelIntroUrl() {
        return jewelIntroUrl;
    }

    public String getJewelName() {
        return jewelName;
    }

    public List<String> getJewelPicList() {
        return jewelPicList;
    }

    public String getJewelRmbPrice() {
        return jewelRmbPrice;
    }

    public List<JewelSkuInfoListBean> getJewelSkuInfoList() {
        return jewelSkuInfoList;
    }

    public String getJewelSource() {
        return jewelSource;
    }

    public int getOpenEveryTime() {
        return openEveryTime;
    }

    public int getOpenState() {
        return openState;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitleIntroName() {
        return titleIntroName;
    }

    public void setDetailInfoList(List<DetailInfoListBean> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setJewelBuyLimitNum(int jewelBuyLimitNum) {
        this.jewelBuyLimitNum = jewelBuyLimitNum;
    }

    public void setJewelCjPrice(String jewelCjPrice) {
        this.jewelCjPrice = jewelCjPrice;
    }

    public void setJewelId(int jewelId) {
        this.jewelId = jewelId;
    }

    public void setJewelIntro(String jewelIntro) {
        this.jewelIntro = jewelIntro;
    }

    public void setJewelIntroUrl(String jewelIntroUrl) {
        this.jewelIntroUrl = jewelIntroUrl;
    }

    public void setJewelName(String jewelName) {
        this.jewelName = jewelName;
    }

    public void setJewelPicList(List<String> jewelPicList) {
        this.jewelPicList = jewelPicList;
    }

    public void setJewelRmbPrice(String jewelRmbPrice) {
        this.jewelRmbPrice = jewelRmbPrice;
    }

    public void setJewelSkuInfoList(List<JewelSkuInfoListBean> jewelSkuInfoList) {
        this.jewelSkuInfoList = jewelSkuInfoList;
    }

    public void setJewelSource(String jewelSource) {
        this.jewelSource = jewelSource;
    }

    public void setOpenEveryTime(int openEveryTime) {
        this.openEveryTime = openEveryTime;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitleIntroName(String titleIntroName) {
        this.titleIntroName = titleIntroName;
    }

    /**
     * One titled entry whose detailValue holds a list of strings, so a single title can carry
     * several values. detailType is a plain int with no constants here.
     */
    public static class DetailInfoListBean {
        private int detailType;
        private List<String> detailValue;
        private String titleDetailName;

        public int getDetailType() {
            return detailType;
        }

        public List<String> getDetailValue() {
            return detailValue;
        }

        public String getTitleDetailName() {
            return titleDetailName;
        }

        public void setDetailType(int detailType) {
            this.detailType = detailType;
        }

        public void setDetailValue(List<String> detailValue) {
            this.detailValue = detailValue;
        }

        public void setTitleDetailName(String titleDetailName) {
            this.titleDetailName = titleDetailName;
        }
    }

    /**
     * One variant of the item, keyed by specId and valueId, with specName and specValue alongside.
     * It repeats the price, description and picture fields at variant level, so after a variant is
     * chosen, reading the outer fields still gives the item-level values, not the variant's.
     */
    public static class JewelSkuInfoListBean {
        /**
         * defaultShow and postFee are ints while the prices are strings, so putting them into one
         * total needs the prices parsed first.
         */
        private int defaultShow;
        private String jewelCjPrice;
        private String jewelDesc;
        private int jewelId;
        private List<String> jewelPicList;
        private String jewelRmbPrice;
        private int postFee;
        private int specId;
        private String specName;
        private String specValue;
        private int valueId;

        public int getDefaultShow() {
            return defaultShow;
        }

        public String getJewelCjPrice() {
            return jewelCjPrice;
        }

        public String getJewelDesc() {
            return jewelDesc;
        }

        public int getJewelId() {
            return jewelId;
        }

        public List<String> getJewelPicList() {
            return jewelPicList;
        }

        public String getJewelRmbPrice() {
            return jewelRmbPrice;
        }

        public int getPostFee() {
            return postFee;
        }

        public int getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getSpecValue() {
            return specValue;
        }

        public int getValueId() {
            return valueId;
        }

        public void setDefaultShow(int defaultShow) {
            this.defaultShow = defaultShow;
        }

        public void setJewelCjPrice(String jewelCjPrice) {
            this.jewelCjPrice = jewelCjPrice;
        }

        public void setJewelDesc(String jewelDesc) {
            this.jewelDesc = jewelDesc;
        }

        public void setJewelId(int jewelId) {
            this.jewelId = jewelId;
        }

        public void setJewelPicList(List<String> jewelPicList) {
            this.jewelPicList = jewelPicList;
        }

        public void setJewelRmbPrice(String jewelRmbPrice) {
            this.jewelRmbPrice = jewelRmbPrice;
        }

        public void setPostFee(int postFee) {
            this.postFee = postFee;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public void setValueId(int valueId) {
            this.valueId = valueId;
        }
    }
}
