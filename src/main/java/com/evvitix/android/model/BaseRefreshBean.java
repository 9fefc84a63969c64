/*
 * Paging state shared by subclasses such as ApplyPersonBean and ApplyRecordListBean; the fields
 * are protected so subclasses can set them directly, and they default to 0 and false.
 */
package com.evvitix.android.model;

/**
 * 基本的分页刷新bean
 */
public class BaseRefreshBean {

    protected int currentPage;
    protected boolean existNextPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isExistNextPage() {
        return existNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setExistNextPage(boolean existNextPage) {
        this.existNextPage = existNextPage;
    }
}
