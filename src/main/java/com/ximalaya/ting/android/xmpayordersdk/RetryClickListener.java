/*
 * Retry button handler that reloads the order from the activity's saved orderInfo and then clears
 * the loadFailed flag.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {

    final XmPayOrderActivity activity;

    RetryClickListener(XmPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadOrder(activity.orderInfo);
        activity.loadFailed = false;
    }
}
