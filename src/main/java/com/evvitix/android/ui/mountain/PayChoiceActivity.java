/*
 * Payment-method screen for an order. It reads the order number, address id, remark and total from
 * the launching Intent, and shows the total. It wires three radio options and a submit button to
 * listeners that share this activity, and requests an amount through PayChoiceAmountCallback. A
 * WeChat API object is created, registered and kept in wxApi during start-up. exitWithAnimation
 * starts WXPayEntryActivity and closes this screen.
 */
package com.evvitix.android.ui.mountain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.RadioGroupDetailBinding;
import com.evvitix.android.wxapi.WXPayEntryActivity;

/**
 * 支付选择页面
 */

public class PayChoiceActivity extends AndiosBaseActivity<RadioGroupDetailBinding> {
    private String totalMoney = "";
    String orderNumber = "";
    int addressId = 0;
    String remark = "";
    private Context context = this;

    @SuppressLint({"HandlerLeak"})
    Handler mHandler = new PayResultHandler(this);
    IWXAPI wxApi;

    final void exitWithAnimation() {
        this.context.startActivity(new Intent(this.context, WXPayEntryActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return com.evvitix.android.R.layout.activity_pay_choice;
    }

    @Override
    public void initViews() {
        new app.widget.titlebar.TitleBarHelper(this).setTitleRes(com.evvitix.android.R.string.pay_choice_title);
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.orderNumber = getIntent().getStringExtra("orderNumber");
        // A missing addressId extra falls back to 0, and missing string extras become null,
        // replacing the empty defaults.
        this.addressId = getIntent().getIntExtra("addressId", 0);
        this.remark = getIntent().getStringExtra("remark");
        this.totalMoney = getIntent().getStringExtra("totalMoney");
        // For example, a total of "12.50" shows "￥12.50", and a missing extra shows "￥null".
        this.binding.labelTwo.setText("￥" + this.totalMoney);
        this.binding.valueOne.setOnClickListener(new PayChoiceFirstRadioCheck(this));
        this.binding.footerText.setOnClickListener(new PayChoiceSecondRadioCheck(this));
        this.binding.labelOne.setOnClickListener(new PayChoiceThirdRadioCheck(this));
        ApiRequests.instance.commitNoArg().enqueue(new PayChoiceAmountCallback(this));
        this.binding.valueTwo.setOnClickListener(new PayChoiceSubmitListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
