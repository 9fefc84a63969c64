/*
 * Long-press handler for NoticeAdapter rows that passes the bound notice bean and its position to
 * the adapter's listener.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.AllNoticeBean;

public final class NoticeItemLongClickListener implements View.OnLongClickListener {
    final AllNoticeBean.DataListBean bean;
    final int position;
    final NoticeAdapter owner;

    NoticeItemLongClickListener(NoticeAdapter noticeAdapter, AllNoticeBean.DataListBean dataListBean, int position) {
        this.owner = noticeAdapter;
        this.bean = dataListBean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.owner.getListener().onItemLongClick(this.bean, this.position);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }
}
