/*
 * Handles the server reply when AddTecActivity creates an entry. A failure adds a short toast to
 * the base error handling. A success shows a toast, passes the created entry to
 * BluetoothEventDispatcher as an add-succeeded event, sets the activity's step to 1 and finishes
 * the activity.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.content.Intent;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;

class AddTecCallback extends BaseCallback<NoFeelTecBean.DataListBean> {
    final AddTecActivity activity;

    AddTecCallback(AddTecActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onApiError(BaseBean<NoFeelTecBean.DataListBean> error) {
        super.onApiError(error);
        ToastUtil.toastShortMessage("创建失败");
    }

    @Override // com.evvitix.android.api.BaseCallback
    public void onSuccess(NoFeelTecBean.DataListBean data) {
        super.onSuccess(data);
        ToastUtil.toastShortMessage("创建成功");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_NO_FEEL_ADD_SUCCEED, data);
        com.blankj.utilcode.util.LogUtils.d("isEmpty==" + this.activity.isEmpty);
        // With isEmpty set, NoFeelTecActivity is started from the activity's context before
        // finishing. Without it, the activity only finishes, and step is set to 1 in both cases.
        if (this.activity.isEmpty) {
            this.activity.step = 1;
            Intent intent = new Intent(this.activity.context, NoFeelTecActivity.class);
            this.activity.context.startActivity(intent);
        } else {
            this.activity.step = 1;
        }
        this.activity.finish();
    }
}
