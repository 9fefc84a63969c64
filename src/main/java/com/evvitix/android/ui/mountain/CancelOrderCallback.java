/*
 * Handles the response of an order-cancel request by logging only: on an API error it logs the
 * server's result description, and on success it logs a fixed marker. Both entries go through
 * LogUtils with the tag "rogue".
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

/**
 * 取消订单回调
 */
public final class CancelOrderCallback extends BaseCallback<Object> {
    CancelOrderCallback() {
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        // The response or its rspInfo may be null, and then the logged description is null rather
        // than an exception.
        BaseBean.rspInfoBean rspInfo = baseBean != null ? baseBean.getRspInfo() : null;
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", rspInfo != null ? rspInfo.getResultDesc() : null});
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        com.blankj.utilcode.util.LogUtils.a(new Object[]{"rogue", "cancleOrder"});
    }
}
