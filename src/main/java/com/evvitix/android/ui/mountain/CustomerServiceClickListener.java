/*
 * Debounced click handler for the exchange-record title bar menu entry that opens the customer
 * service web page through ActivityNavigator.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.DebouncedClickListener;

public final class CustomerServiceClickListener extends DebouncedClickListener {
    final MyExchangeActivity activity;

    CustomerServiceClickListener(MyExchangeActivity myExchangeActivity) {
        this.activity = myExchangeActivity;
    }

    @Override
    protected void onSafeClick(View view) {
        // getActivity2() supplies the context, and the trailing true is passed as it is to
        // openUrlWithLine.
        ActivityNavigator.openUrlWithLine(this.activity.getActivity2(), "http://static.vendor.example/customerService", true);
    }
}
