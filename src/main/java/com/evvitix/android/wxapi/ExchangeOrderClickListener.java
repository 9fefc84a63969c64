package com.evvitix.android.wxapi;

import android.view.View;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.mountain.ExchangeActivity;
import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Debounced click that opens the exchange record screen, passing MyApp.orderId as it currently
 * stands.
 */
public final class ExchangeOrderClickListener extends DebouncedClickListener {
    final WXPayEntryActivity activity;

    ExchangeOrderClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        ExchangeActivity.Companion.startWithRecord(this.activity, MyApp.orderId);
    }
}
