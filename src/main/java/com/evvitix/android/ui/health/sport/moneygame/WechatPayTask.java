/*
 * Builds a WeChat Pay request from the server's PayBean and sends it through the payment
 * activity's WeChat API object.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evvitix.android.model.PayBean;

final class WechatPayTask implements Runnable {
    final ApplyGameCallback2 owner;
    final PayBean payBean;

    WechatPayTask(ApplyGameCallback2 applyGameCallback2, PayBean payBean2) {
        this.owner = applyGameCallback2;
        this.payBean = payBean2;
    }

    @Override
    public final void run() {
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = this.payBean.getPartnerId();
        payReq.prepayId = this.payBean.getPrepayId();
        // The package value is the fixed text the WeChat Pay app protocol expects. The timestamp
        // is converted to a string because PayReq holds it as text.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = this.payBean.getNonceStr();
        payReq.timeStamp = String.valueOf(this.payBean.getTimeStamp());
        payReq.sign = this.payBean.getSign();
        PayApplyActivity.getWxApi(this.owner.getHolder().activity).sendReq(payReq);
    }
}
