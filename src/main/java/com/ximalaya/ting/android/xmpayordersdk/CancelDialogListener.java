/*
 * Handles the cancel button of a pay-order dialog. It reports code 2 to the activity's pay
 * callback when one is set, asks the server to cancel the order and closes the activity.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.content.DialogInterface;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.HashMap;
import java.util.Map;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    final XmPayOrderActivity activity;

    CancelDialogListener(XmPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.payCallback != null) {
            activity.payCallback.onResult(PayFinishModel.fromCode(2));
        }
        Map<String, String> params = new HashMap<>();
        params.put("xima_order_no", activity.orderNo);
        CommonRequest.clientCancelOrder(params, new ClientCancelCallback(this));
        // The activity finishes at once, without waiting for the request. ClientCancelCallback
        // drops the stored order number later, and only if the cancel succeeds.
        activity.finish();
    }
}
