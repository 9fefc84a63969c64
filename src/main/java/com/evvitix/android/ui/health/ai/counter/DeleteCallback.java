/*
 * Handles the reply to the removal request that SubmitClickListener sends. An API error shows a
 * short failure toast. Success shows a success toast, posts the no-feel delete event and finishes
 * the detail activity, reached through the listener's activity field.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;

class DeleteCallback extends BaseCallback<NoFeelTecBean.DataListBean> {
    final SubmitClickListener listener;

    DeleteCallback(SubmitClickListener listener) {
        this.listener = listener;
    }



    @Override
    public void onApiError(BaseBean<NoFeelTecBean.DataListBean> baseBean) {
        super.onApiError(baseBean);
        ToastUtil.toastShortMessage("删除失败");
    }

    @Override
    public void onSuccess(NoFeelTecBean.DataListBean data) {
        super.onSuccess(data);
        ToastUtil.toastShortMessage("删除成功");
        // The event is posted before finish, so it goes out while the detail activity still
        // exists.
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_NO_FEEL_DELETE_SUCCEED);
        listener.activity.finish();
    }
}
