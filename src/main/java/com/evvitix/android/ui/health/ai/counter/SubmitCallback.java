package com.evvitix.android.ui.health.ai.counter;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.NoFeelTecSubmitBean;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;

/**
 * Handles the detail screen's submit reply. An API error shows a short failure toast. Success
 * shows a success toast and posts the no-feel submit event through BluetoothEventDispatcher.
 */
class SubmitCallback extends BaseCallback<NoFeelTecSubmitBean> {
    final TecDetailActivity activity;

    SubmitCallback(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    @Override
    public void onApiError(BaseBean<NoFeelTecSubmitBean> baseBean) {
        super.onApiError(baseBean);
        ToastUtil.toastShortMessage("提交失败");
    }

    @Override
    public void onSuccess(NoFeelTecSubmitBean data) {
        super.onSuccess(data);
        ToastUtil.toastShortMessage("提交成功");
        // Unlike DeleteCallback, this leaves the activity open after success.
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_NO_FEEL_SUBMIT_SUCCEED);
    }
}
