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
        RecvAddrActivity.Launcher launcher = RecvAddrActivity.launcher;
        OrderCenterActivity orderCenterActivity = this.activity;
        launcher.launch(orderCenterActivity, OrderCenterActivity.getRequestCode(orderCenterActivity));
    }
}
