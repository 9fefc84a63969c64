/*
 * Debounced click listener for one notice row that passes its bean and position to the adapter's
 * OnNoticeActionListener onItemClick, which must be non-null when the row is tapped.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.utils.DebouncedClickListener;

public final class NoticeItemClickListener2 extends DebouncedClickListener {
    final AllNoticeBean.DataListBean bean;
    final int position;
    final NoticeAdapter2 adapter;

    NoticeItemClickListener2(NoticeAdapter2 noticeAdapter2, AllNoticeBean.DataListBean dataListBean, int position) {
        this.adapter = noticeAdapter2;
        this.bean = dataListBean;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        this.adapter.getListener().onItemClick(this.bean, this.position);
    }
}
