/*
 * After a reject succeeds, sends push operation 2 for the host's clicked notice. It then marks the
 * row at the stored click position as read in the adapter.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;

public final class OperationCallback extends BaseCallback<Object> {

    final ItemClickListener parent;

    OperationCallback(ItemClickListener itemClickListener) {
        this.parent = itemClickListener;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        AllNoticeFragment host = this.parent.host;
        AllNoticeFragment.performPushOperation(host, AllNoticeFragment.getClickBean(host), 2);
        AllNoticeFragment.getAdapter(this.parent.host).markRead(AllNoticeFragment.getClickPosition(this.parent.host));
    }
}
