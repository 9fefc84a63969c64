/*
 * Finishes an order payment once the server answers. Errors and failures dismiss the loading
 * dialog and toast a message. Success also dismisses it, then branches on the pay mode chosen in
 * PayChoiceSubmitListener. Mode 2 posts a shop-pay success event and closes the screen, mode 3
 * sends a WeChat pay request built from the payload, and mode 0 runs the Alipay task; any other
 * mode stops there.
 */
package com.evvitix.android.ui.mountain;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.PayBean;
import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;

class PayResultCallback extends BaseCallback<Object> {
    final PayChoiceSubmitListener submitListener;
    final int payType;

    PayResultCallback(PayChoiceSubmitListener submitListener, int payType) {
        this.submitListener = submitListener;
        this.payType = payType;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);
        this.submitListener.payChoiceActivity.dismissLoading();
        // The toast shows the result description from the response envelope.
        this.submitListener.payChoiceActivity.showToastMessage(bean.getRspInfo().getResultDesc());
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        this.submitListener.payChoiceActivity.dismissLoading();
        // The same marker is stored for every mode before branching, and mode 3 stores it again on
        // its worker thread.
        MyApp.lastQuery = "PAY_SHOP_CENTER";
        Runnable payTask;
        Thread thread;
        if (this.payType == 2) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_PAY_SHOP_SUCCEED, null));
            this.submitListener.payChoiceActivity.exitWithAnimation();
            return;
        } else if (this.payType == 3) {
            // The payload arrives as a generic object, so it is serialised back to JSON and parsed
            // into PayBean to reach typed fields. A null parse result ends the handling with no
            // pay request.
            Gson gson = new Gson().newBuilder().enableComplexMapKeySerialization().create();
            PayBean payBean = gson.fromJson(gson.toJson(data), PayBean.class);
            if (payBean == null) {
                return;
            }
            payTask = () -> {
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = payBean.getPartnerId();
                payReq.prepayId = payBean.getPrepayId();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = payBean.getNonceStr();
                payReq.timeStamp = payBean.getTimeStamp() + "";
                payReq.sign = payBean.getSign();
                MyApp.lastQuery = "PAY_SHOP_CENTER";
                submitListener.payChoiceActivity.wxApi.sendReq(payReq);
            };
            // Modes 3 and 0 both start on a new thread, and only mode 0 reports back, through the
            // activity's handler.
            thread = new Thread(payTask);
        } else if (this.payType == 0) {
            LogUtils.a("result===" + data);
            // The payload's toString is passed unchanged to the Alipay SDK as the order string.
            String payInfo = data.toString();
            Runnable payRunnable = new AlipayPayRunnable(this, payInfo);
            thread = new Thread(payRunnable);
        } else {
            return;
        }

        thread.start();
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
        super.onFailure(call, t);
        this.submitListener.payChoiceActivity.dismissLoading();
        this.submitListener.payChoiceActivity.showToastMessage(t.getMessage());
    }
}
