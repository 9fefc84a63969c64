/*
 * Bound to one command and the device whose gesture sent it. On success it logs the content and
 * hands the colour slot to the analysis for the delayed light commands.
 */
package com.evvitix.android.server.manager;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CMDBean;
import com.evvitix.android.model.SweetResultBean;

import app.bluetooth.manager.BleDeviceClient;

/**
 * Reply to a sweet word sent by an action group: once the server took it, the device that sent
 * the group lights red and then the colour slot (1-4) of the matched command.
 */
final class SweetWordSendCallback extends BaseCallback<SweetResultBean> {
    final ActionGroupAnalysis analysis;
    final CMDBean bean;
    final BleDeviceClient device;

    SweetWordSendCallback(ActionGroupAnalysis analysis, CMDBean bean, BleDeviceClient device) {
        this.analysis = analysis;
        this.bean = bean;
        this.device = device;
    }

    @Override
    public void onSuccess(SweetResultBean result) {
        // The base handling runs before the light commands.
        super.onSuccess(result);
        LogUtils.a(new Object[]{analysis.tag, "蜜语发送成功 " + bean.getContent()});
        // Only onSuccess is overridden, so a failed send lights nothing from here.
        analysis.sendDelayedCommand(device, bean.getColorType());
    }
}
