// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask, not served): no payment is made here; every pay answers unpaid (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers the SDK's result map for an unpaid order: resultStatus 6001, memo, empty result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment not available: order not paid");
        result.put("result", "");
        return result;
    }
}
