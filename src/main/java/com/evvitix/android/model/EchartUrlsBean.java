/*
 * Groups three lists of key and url pairs, one list per chart category, each filled and read only
 * through its setter and getter with no other logic. The three nested pair classes have identical
 * fields and accessors but are distinct types, so a list of one kind cannot be passed where
 * another is expected without copying its entries.
 */
package com.evvitix.android.model;

import java.util.List;

public class EchartUrlsBean {
    /**
     * All three lists start as null until their setters run, and each getter hands back the stored
     * list itself, so callers should check for null and should know that edits to a returned list
     * change this bean.
     */
    private List<HeartRateUrlListBean> heartRateUrlList;
    private List<SleepUrlListBean> sleepUrlList;
    private List<SportUrlListBean> sportUrlList;

    public List<HeartRateUrlListBean> getHeartRateUrlList() {
        return heartRateUrlList;
    }

    public List<SleepUrlListBean> getSleepUrlList() {
        return sleepUrlList;
    }

    public List<SportUrlListBean> getSportUrlList() {
        return sportUrlList;
    }

    public void setHeartRateUrlList(List<HeartRateUrlListBean> heartRateUrlList) {
        this.heartRateUrlList = heartRateUrlList;
    }

    public void setSleepUrlList(List<SleepUrlListBean> sleepUrlList) {
        this.sleepUrlList = sleepUrlList;
    }

    public void setSportUrlList(List<SportUrlListBean> sportUrlList) {
        this.sportUrlList = sportUrlList;
    }

    public static class HeartRateUrlListBean {
        private int key;
        private String url;

        public int getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class SleepUrlListBean {
        private int key;
        private String url;

        public int getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class SportUrlListBean {
        private int key;
        private String url;

        public int getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
