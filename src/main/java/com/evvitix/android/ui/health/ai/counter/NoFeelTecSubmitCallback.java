/*
 * Handles the server reply to a NoFeelTec submission. An error adds a short toast to the base
 * handling. A success shows a toast, clears the activity's devicesLoaded flag and posts the
 * submit-succeeded event, which carries no data.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;

class NoFeelTecSubmitCallback extends BaseCallback<Object> {
    final NoFeelTecActivity activity;

    NoFeelTecSubmitCallback(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onApiError(BaseBean<Object> error) {
        super.onApiError(error);
        ToastUtil.toastShortMessage("提交失败");
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onSuccess(Object data) {
        super.onSuccess(data);
        ToastUtil.toastShortMessage("提交成功");
        this.activity.devicesLoaded = false;
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_NO_FEEL_SUBMIT_SUCCEED);
    }
}
