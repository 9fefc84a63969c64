package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

final class OrderConfirmClickListener implements DialogInterface.OnClickListener {
    final RemarkSubmitClickListener host;

    OrderConfirmClickListener(RemarkSubmitClickListener remarkSubmitClickListener) {
        this.host = remarkSubmitClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.host.activity.orderModify) {
            OrderCenterActivity.OrderNavigator orderNavigator = OrderCenterActivity.navigator;
            OrderCenterActivity orderCenterActivity = this.host.activity;
            orderNavigator.start(orderCenterActivity, orderCenterActivity.orderId, Integer.parseInt(this.host.activity.addressId),
                    this.host.activity.remark, this.host.activity.money);
            return;
        }
        OrderCenterActivity orderCenterActivity2 = this.host.activity;
        orderCenterActivity2.requestChargeMoney(orderCenterActivity2.orderId, Integer.parseInt(this.host.activity.addressId),
                this.host.activity.remark);
    }
}
