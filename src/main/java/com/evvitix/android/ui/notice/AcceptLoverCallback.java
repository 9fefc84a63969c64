/*
 * Handles the server's reply after the user taps agree on a partner request in AllNoticeFragment2.
 * On success it records push operation 2 for the clicked notice and then fetches the user's lovers
 * into AcceptLoverInfoCallback. On an API error with result code -23 it shows the request-expired
 * toast after the base handling.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class AcceptLoverCallback extends BaseCallback<Object> {


    final LoverButtonClickListener owner;

    AcceptLoverCallback(LoverButtonClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        if (baseBean != null) {
            BaseBean.rspInfoBean rspInfo = baseBean.getRspInfo();
            if (rspInfo != null && rspInfo.getResultCode() == -23) {
                this.owner.fragment.showShortToast(R.string.partner_request_expired);
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        AllNoticeFragment2.submitPushOperation(this.owner.fragment, AllNoticeFragment2.getClickBean(this.owner.fragment), 2);
        // The lovers fetch is chained only inside onSuccess, so cached partner data is reloaded
        // only after the server has accepted the response.
        ApiRequests.instance.getUserLovers().enqueue(new AcceptLoverInfoCallback(this));
    }
}
