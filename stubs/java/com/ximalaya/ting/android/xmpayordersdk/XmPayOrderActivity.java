// Stand-in for the Ximalaya pay-order SDK (com.ximalaya.ting.android.xmpayordersdk, not served): a payment stand-in, every order stays unpaid.
package com.ximalaya.ting.android.xmpayordersdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the order (extras "order_info", "xima_order_no", "callback_key"); confirming cannot pay
 * here, so the caller is told the order stays unpaid.
 */
public class XmPayOrderActivity extends Activity {
    PayCallback payCallback;
    String orderNo;
    String orderInfo;
    boolean loadFailed;
    private TextView orderText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderInfo = getIntent().getStringExtra("order_info");
        orderNo = getIntent().getStringExtra("xima_order_no");
        payCallback = PayCallbackRegistry.getInstance().getCallback(getIntent().getStringExtra("callback_key"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        orderText = new TextView(this);
        root.addView(orderText);
        Button confirm = new Button(this);
        confirm.setText("Pay");
        confirm.setOnClickListener(new ConfirmClickListener(this));
        root.addView(confirm);
        Button retry = new Button(this);
        retry.setText("Reload");
        retry.setOnClickListener(new RetryClickListener(this));
        root.addView(retry);
        setContentView(root);
        loadOrder(orderInfo);
    }

    void loadOrder(String info) {
        loadFailed = info == null;
        orderText.setText(info == null ? "" : info);
    }

    void confirmPay() {
        if (payCallback != null) payCallback.onResult(PayFinishModel.fromCode(PayMessages.UNAVAILABLE));
        finish();
    }
}
