/*
 * Result handler for dealPushInfo requests sent by AllNoticeFragment. Both the error and the
 * success path run the base handling first and then only write a log line, so the notice list is
 * not changed here.
 */
package com.evvitix.android.ui.notice;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;

public final class PushInfoCallback
    extends BaseCallback<Object> {

    PushInfoCallback() {
    }

    @Override
    public void onApiError(BaseBean<Object> basebean) {
        super.onApiError(basebean);
        LogUtils.a(new Object[]{"rogue", "dealPushInfo onFailure"});
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        LogUtils.a(new Object[]{"rogue", "dealPushInfo onSuccess"});
    }
}
