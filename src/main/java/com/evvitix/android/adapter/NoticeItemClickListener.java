/*
 * Row click handler for NoticeAdapter that passes the bound notice bean and its position to the
 * adapter's listener.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class NoticeItemClickListener extends DebouncedClickListener {
    final AllNoticeBean.DataListBean bean;
    final int position;
    final NoticeAdapter owner;

    NoticeItemClickListener(NoticeAdapter noticeAdapter, AllNoticeBean.DataListBean dataListBean, int position) {
        this.owner = noticeAdapter;
        this.bean = dataListBean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View view) {
        this.owner.getListener().onItemClick(this.bean, this.position);
    }
}
