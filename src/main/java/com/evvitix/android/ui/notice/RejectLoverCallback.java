/*
 * On a successful reply to the button-driven refuse request, records push operation 2 for the
 * clicked notice and redraws that notice's row at the stored click position.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.BaseCallback;

public final class RejectLoverCallback extends BaseCallback<Object> {


    final LoverButtonClickListener owner;

    RejectLoverCallback(LoverButtonClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        AllNoticeFragment2.submitPushOperation(owner.fragment, AllNoticeFragment2.getClickBean(owner.fragment), 2);
        AllNoticeFragment2.getAdapter(owner.fragment).notifyItemChanged(AllNoticeFragment2.getClickPosition(owner.fragment));
    }
}
