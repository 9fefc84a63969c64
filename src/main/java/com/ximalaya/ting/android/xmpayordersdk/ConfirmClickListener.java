/*
 * Click handler that passes the confirm action straight to the activity's confirmPay.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {

    final XmPayOrderActivity activity;

    ConfirmClickListener(XmPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.confirmPay();
    }
}
