/*
 * Same Alipay flow for ApplyGameCallback: it pays the order string through the SDK, then wraps the
 * result map in a Message for PayApplyActivity's handler.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayPayRunnable implements Runnable {
  final ApplyGameCallback handler;

  final String orderInfo;

  AlipayPayRunnable(ApplyGameCallback handler, String orderInfo) {
    this.handler = handler;
    this.orderInfo = orderInfo;
  }

  @Override
  public void run() {
    PayTask alipay = new PayTask(this.handler.getOwner().activity);
    // The call blocks until the payment ends, and passing true shows the SDK's loading view.
    Map<String, String> result = alipay.payV2(this.orderInfo, true);
    Intrinsics.checkExpressionValueIsNotNull(result, "alipay.payV2(orderInfo, true)");
    Message msg = new Message();
    msg.what = PayApplyActivity.getPayMessageCode(this.handler.getOwner().activity);
    msg.obj = result;
    // Sending through the activity's handler delivers the result on that handler's thread.
    this.handler.getOwner().activity.getMHandler().sendMessage(msg);
  }
}
