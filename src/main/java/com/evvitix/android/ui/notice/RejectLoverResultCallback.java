/*
 * Handles the reply routed from LoverDialogCallback.onAccept. On success it records push operation
 * 2 for the clicked notice and redraws that notice's row in AllNoticeFragment2's adapter at the
 * saved click position. Errors get only the base handling.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;

public final class RejectLoverResultCallback extends BaseCallback<Object> {


    final LoverDialogCallback owner;

    RejectLoverResultCallback(LoverDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        AllNoticeFragment2.submitPushOperation(this.owner.owner.listener.fragment, AllNoticeFragment2.getClickBean(this.owner.owner.listener.fragment), 2);
        AllNoticeFragment2.getAdapter(this.owner.owner.listener.fragment).notifyItemChanged(AllNoticeFragment2.getClickPosition(this.owner.owner.listener.fragment));
    }
}
