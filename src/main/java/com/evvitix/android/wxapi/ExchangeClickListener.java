/*
 * Click handler for the payment result screen that, on any click, starts the exchange screen
 * through ExchangeActivity's clear-top start, using the given WXPayEntryActivity as context.
 */
package com.evvitix.android.wxapi;

import android.view.View;

import com.evvitix.android.ui.mountain.ExchangeActivity;

final class ExchangeClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    ExchangeClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExchangeActivity.Companion.startClearTop(activity);
    }
}
