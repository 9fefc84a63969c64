/*
 * Holds one page of MusicTrack results: the page number, the tracks on that page and a flag
 * telling whether a further page exists.
 */
package com.evvitix.android.model;

import java.util.ArrayList;

public class XiMaMusicBean {
    private boolean existNextPage;
    private int currentPage;
    /**
     * Stays null until setDataList is called; the setter stores the given list object itself.
     */
    private ArrayList<MusicTrack> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<MusicTrack> getDataList() {
        return dataList;
    }

    public boolean isExistNextPage() {
        return existNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(ArrayList<MusicTrack> dataList) {
        this.dataList = dataList;
    }

    public void setExistNextPage(boolean existNextPage) {
        this.existNextPage = existNextPage;
    }
}
