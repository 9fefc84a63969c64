/*
 * Click listener that opens the exchange screen by passing the diamond record activity to
 * ExchangeActivity's start helper.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

final class DiamondRecordExchangeListener implements View.OnClickListener {
    final DiamondRecordActivity diamondRecordActivity;

    DiamondRecordExchangeListener(DiamondRecordActivity activity) {
        this.diamondRecordActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        ExchangeActivity.Companion.start(this.diamondRecordActivity);
    }
}
