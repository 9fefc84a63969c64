/*
 * Holds one page of meditation items: the current page number, a flag for whether a next page
 * exists, and an ArrayList of entries. Each entry has an id, name, length text, url, image and a
 * like flag. Nothing here checks the page number or copies the list; getDataList returns the same
 * list object that was set.
 */
package com.evvitix.android.model;

import java.util.ArrayList;

public class MeditationBean {
    private int currentPage;
    private ArrayList<DataListBean> dataList;
    private boolean existNextPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<DataListBean> getDataList() {
        return dataList;
    }

    public boolean isExistNextPage() {
        return existNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(ArrayList<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setExistNextPage(boolean existNextPage) {
        this.existNextPage = existNextPage;
    }

    public static class DataListBean {
        private int id;
        private boolean isLove;
        private String name;
        /**
         * Length is kept as display text, not a number, so it cannot be summed or compared without
         * parsing.
         */
        private String timeLength;
        private String url;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getUrl() {
            return url;
        }

        /**
         * isIsLove and isLove both read the one isLove field, and setIsLove and setLove both write
         * it. The two naming styles therefore always agree, whichever one a mapper or caller uses.
         */
        public boolean isIsLove() {
            return isLove;
        }

        public boolean isLove() {
            return isLove;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsLove(boolean love) {
            isLove = love;
        }

        public void setLove(boolean love) {
            isLove = love;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
