/*
 * Finishes the order-submit request for OrderCenterActivity, and every outcome first hides the
 * loading indicator. Success writes PAY_SHOP_CENTER to MyApp.lastQuery and opens the pay-result
 * screen. An API error shows the server's result description as a toast, and a transport failure
 * shows the throwable's message.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;

/**
 * 提交订单请求回调
 */
public final class OrderCenterPayCallback extends BaseCallback<Object> {
    final OrderCenterActivity activity;

    OrderCenterPayCallback(OrderCenterActivity orderCenterActivity) {
        this.activity = orderCenterActivity;
    }


    @Override
    public void onApiError(BaseBean<Object> t) {
        super.onApiError(t);
        this.activity.dismissLoading();
        boolean hasResult = t != null;
        // The Kotlin assertion runs only when assertions are enabled. The explicit checks below
        // still require a non-null response that has rspInfo; otherwise a NullPointerException is
        // thrown after loading has been dismissed.
        if (kotlin._Assertions.ENABLED && !hasResult) {
            throw new AssertionError("Assertion failed");
        }
        BaseBean<Object> result = t;
        AndiosBaseActivity andiosBaseActivity = this.activity;
        if (result != null) {
            BaseBean.rspInfoBean rspInfo = result.getRspInfo();
            if (rspInfo != null) {
                andiosBaseActivity.showToastMessage(rspInfo.getResultDesc());
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }


    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        this.activity.dismissLoading();
        // The value is written before openPayResult is called, so it is already set while that
        // call runs.
        MyApp.lastQuery = "PAY_SHOP_CENTER";
        this.activity.openPayResult();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(call, "call");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "t");
        super.onFailure(call, th);
        this.activity.dismissLoading();
        this.activity.showToastMessage(th.getMessage());
    }
}
