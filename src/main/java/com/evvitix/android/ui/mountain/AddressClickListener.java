/*
 * Opens the receiving-address screen from the order center, passing the activity's address id;
 * taps go through the debounced onSafeClick path.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class AddressClickListener extends DebouncedClickListener {
    final OrderCenterActivity activity;

    AddressClickListener(OrderCenterActivity orderCenterActivity) {
        this.activity = orderCenterActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        OrderCenterActivity orderCenterActivity = this.activity;
        // addressId is read when the tap happens, so a value changed after this listener was
        // created is still picked up.
        RecvAddrActivity.start(orderCenterActivity, orderCenterActivity.addressId);
    }
}
