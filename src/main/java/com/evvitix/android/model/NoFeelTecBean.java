/*
 * Holds one page of entries: a page number, the entries, and a flag saying whether a further page
 * exists. Each DataListBean carries an id, title, content, image and image index, day and total
 * counts, and an isLastOpen flag. Only the entry class implements Serializable, so a single entry
 * can go through Java serialization while the page wrapper cannot.
 */
package com.evvitix.android.model;

import java.io.Serializable;
import java.util.List;

public class NoFeelTecBean {

    private int currentPage;
    /**
     * Null until set, and stored by reference without a copy.
     */
    private List<DataListBean> dataList;
    private boolean existNextPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public boolean isExistNextPage() {
        return existNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setExistNextPage(boolean existNextPage) {
        this.existNextPage = existNextPage;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * changing fields changes that id, and data serialized under the old shape will no longer read
     * back.
     */
    public static class DataListBean implements Serializable {

        private String content;
        /**
         * dayNum and totalNum are independent; nothing keeps dayNum at or below totalNum.
         */
        private int dayNum;
        private int id;
        private String image;
        /**
         * imageIndex is stored beside image with no link between them enforced here.
         */
        private int imageIndex;
        /**
         * The accessors are named isIsLastOpen and setIsLastOpen, so bean tools see a property
         * called isLastOpen rather than lastOpen.
         */
        private boolean isLastOpen;
        private String title;
        private int totalNum;

        public String getContent() {
            return content;
        }

        public int getDayNum() {
            return dayNum;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getImageIndex() {
            return imageIndex;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public boolean isIsLastOpen() {
            return isLastOpen;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageIndex(int imageIndex) {
            this.imageIndex = imageIndex;
        }

        public void setIsLastOpen(boolean isLastOpen) {
            this.isLastOpen = isLastOpen;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
