/*
 * Positive button of the order-confirm dialog. After dismissing the dialog, it opens the
 * pay-choice screen with the stored total when the order detail set paid. Otherwise it submits the
 * order directly through requestOrder.
 */
package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

final class OrderConfirmClickListener implements DialogInterface.OnClickListener {
    final RemarkSubmitClickListener host;

    OrderConfirmClickListener(RemarkSubmitClickListener remarkSubmitClickListener) {
        this.host = remarkSubmitClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.host.activity.paid) {
            OrderCenterActivity orderCenterActivity = this.host.activity;
            // addressId is stored as a string and must parse as an int here; a non-numeric value
            // throws NumberFormatException.
            OrderCenterActivity.startPayChoice(orderCenterActivity, orderCenterActivity.orderNumber, Integer.parseInt(this.host.activity.addressId),
                    this.host.activity.remark, this.host.activity.totalMoney);
            return;
        }
        OrderCenterActivity orderCenterActivity = this.host.activity;
        orderCenterActivity.requestOrder(orderCenterActivity.orderNumber, Integer.parseInt(this.host.activity.addressId),
                this.host.activity.remark);
    }
}
