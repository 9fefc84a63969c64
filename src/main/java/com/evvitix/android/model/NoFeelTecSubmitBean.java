/*
 * Plain holder of the answer to a counter submission, filled by Gson.
 */
package com.evvitix.android.model;

import java.util.List;

/**
 * Answer to submitting a counter value: whether the last opened counter is still open, and the
 * user's counters.
 */
public class NoFeelTecSubmitBean {
    /**
     * The boolean defaults to false when the answer leaves it out.
     */
    private boolean isLastOpen;
    /**
     * Uses the same element type as NoFeelTecBean's list, so these items can be shown with that
     * bean's data.
     */
    private List<NoFeelTecBean.DataListBean> dataList;

    public boolean isIsLastOpen() {
        return isLastOpen;
    }

    public void setIsLastOpen(boolean isLastOpen) {
        this.isLastOpen = isLastOpen;
    }

    public List<NoFeelTecBean.DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<NoFeelTecBean.DataListBean> dataList) {
        this.dataList = dataList;
    }
}
