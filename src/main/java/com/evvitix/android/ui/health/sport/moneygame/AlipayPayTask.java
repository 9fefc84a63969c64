/*
 * Performs an Alipay payment for an order string and delivers the SDK's result map to the payment
 * activity's handler as a Message.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayPayTask implements Runnable {
    final ApplyGameCallback2 owner;
    final String orderInfo;

    AlipayPayTask(ApplyGameCallback2 applyGameCallback2, String str) {
        this.owner = applyGameCallback2;
        this.orderInfo = str;
    }

    @Override
    public void run() {
        // payV2 blocks until the user finishes or leaves the Alipay flow, and the true argument
        // asks the SDK to show its loading UI.
        Map<String, String> payV2 = new PayTask(this.owner.getHolder().activity).payV2(this.orderInfo, true);
        Intrinsics.checkExpressionValueIsNotNull(payV2, "alipay.payV2(orderInfo, true)");
        Message message = new Message();
        message.what = PayApplyActivity.getPayMessageCode(this.owner.getHolder().activity);
        message.obj = payV2;
        this.owner.getHolder().activity.getMHandler().sendMessage(message);
    }
}
