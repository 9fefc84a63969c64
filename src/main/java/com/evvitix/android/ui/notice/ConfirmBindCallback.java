/*
 * Handles the server's reply to accepting a bind request. On success it sends push operation 2 for
 * the host's clicked notice and fetches the lover list, which LoverInfoCallback caches. On an API
 * error, it shows a not-bound toast only when the result code is -23.
 */
package com.evvitix.android.ui.notice;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class ConfirmBindCallback extends BaseCallback<Object> {

    final ItemClickListener parent;

    ConfirmBindCallback(ItemClickListener itemClickListener) {
        this.parent = itemClickListener;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        AllNoticeFragment host = this.parent.host;
        AllNoticeFragment.performPushOperation(host, AllNoticeFragment.getClickBean(host), 2);
        ApiRequests.instance.getUserLovers().enqueue(new LoverInfoCallback(this));
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        if (baseBean != null) {
            BaseBean.rspInfoBean rspInfo = baseBean.getRspInfo();
            if (rspInfo != null && rspInfo.getResultCode() == -23) {
                this.parent.host.showShortToast(com.evvitix.android.R.string.toast_giver_nobind);
            }
        }
    }
}
