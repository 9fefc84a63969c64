package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

import com.evvitix.android.model.CreatOrderBean;

/**
 * Confirms an order dialog by starting the exchange with the order's stock and the holder's
 * spec and value ids, so the retry orders the same variant.
 */
final class OrderConfirmListener implements DialogInterface.OnClickListener {
    final CreateOrderCallback holder;
    final CreatOrderBean order;

    OrderConfirmListener(CreateOrderCallback holder, CreatOrderBean order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GoodDetailActivity.exchangeJewel(holder.activity, order.getCurrStock(), holder.specId, holder.valueId);
    }
}
