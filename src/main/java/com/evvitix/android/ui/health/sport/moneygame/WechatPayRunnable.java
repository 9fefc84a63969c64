/*
 * Same WeChat payment launch for ApplyGameCallback: it copies the prepay fields from PayBean into
 * a PayReq and sends the request through the activity's API object.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evvitix.android.model.PayBean;

final class WechatPayRunnable implements Runnable {
  final PayBean payBean;
  final ApplyGameCallback handler;

  WechatPayRunnable(ApplyGameCallback handler, PayBean payBean) {
    this.handler = handler;
    this.payBean = payBean;
  }

  @Override public final void run() {
    PayReq request = new PayReq();
    request.appId = "YOUR_WECHAT_APP_ID";
    request.partnerId = this.payBean.getPartnerId();
    request.prepayId = this.payBean.getPrepayId();
    request.packageValue = "Sign=WXPay";
    request.nonceStr = this.payBean.getNonceStr();
    request.timeStamp = String.valueOf(this.payBean.getTimeStamp());
    request.sign = this.payBean.getSign();
    // The WeChat API instance comes from the owning PayApplyActivity, reached through
    // handler.getOwner().
    PayApplyActivity.getWxApi(this.handler.getOwner().activity).sendReq(request);
  }
}
