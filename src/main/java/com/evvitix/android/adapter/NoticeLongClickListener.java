/*
 * Long-click listener for one notice row that passes its bean and position to the adapter's
 * OnNoticeActionListener onItemLongClick and always returns true, marking the long press as
 * handled.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.AllNoticeBean;

public final class NoticeLongClickListener implements View.OnLongClickListener {
    final AllNoticeBean.DataListBean bean;
    final int position;
    final NoticeAdapter2 adapter;


    @Override
    public boolean onLongClick(View view) {
        this.adapter.getListener().onItemLongClick(this.bean, this.position);
        return true;
    }

    NoticeLongClickListener(NoticeAdapter2 noticeAdapter2, AllNoticeBean.DataListBean dataListBean, int position) {
        this.adapter = noticeAdapter2;
        this.bean = dataListBean;
        this.position = position;
    }
}
