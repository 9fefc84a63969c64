/*
 * Dialog-path counterpart of AcceptLoverCallback that handles the reply to the code-1
 * respondRequest sent from LoverDialogCallback.onRefuse. On success it records push operation 2
 * for the clicked notice and chains a lovers fetch into AcceptLoverEventCallback. On an API error
 * with result code -23 it shows the request-expired toast after the base handling.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class AcceptLoverResultCallback extends BaseCallback<Object> {


    final LoverDialogCallback owner;

    AcceptLoverResultCallback(LoverDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        if (baseBean != null) {
            BaseBean.rspInfoBean rspInfo = baseBean.getRspInfo();
            if (rspInfo != null && rspInfo.getResultCode() == -23) {
                this.owner.owner.listener.fragment.showShortToast(R.string.partner_request_expired);
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        AllNoticeFragment2.submitPushOperation(this.owner.owner.listener.fragment, AllNoticeFragment2.getClickBean(this.owner.owner.listener.fragment), 2);
        ApiRequests.instance.getUserLovers().enqueue(new AcceptLoverEventCallback(this));
    }
}
