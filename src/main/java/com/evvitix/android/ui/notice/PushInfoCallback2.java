/*
 * Callback for dealPushInfo requests. Success and API errors are only logged after the base class
 * handles them, so the notice list is not changed here.
 */
package com.evvitix.android.ui.notice;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class PushInfoCallback2 extends BaseCallback<Object> {

    PushInfoCallback2() {
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        LogUtils.a(new Object[]{"rogue", "dealPushInfo onSuccess"});
    }

    @Override
    public void onApiError(BaseBean<Object> baseBean) {
        super.onApiError(baseBean);
        LogUtils.a(new Object[]{"rogue", "dealPushInfo onFailure"});
    }
}
