/*
 * Handles the result of a withdrawal request started by WithdrawSubmitClick and reaches the
 * activity through that click handler. Success reloads user info, hides the loading indicator and
 * opens the tip dialog. API errors, server errors and network failures each show a message and
 * hide the indicator.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseBean;

public final class WithdrawRequestCallback extends BaseCallback<Object> {
    final WithdrawSubmitClick holder;

    WithdrawRequestCallback(WithdrawSubmitClick withdrawSubmitClick) {
        this.holder = withdrawSubmitClick;
    }

    @Override
    public void onApiError(BaseBean<Object> bean) {
        super.onApiError(bean);
        AndiosBaseActivity andiosBaseActivity = this.holder.activity;
        // A null body or missing response info passes null to showToastMessage.
        BaseBean.rspInfoBean info = bean != null ? bean.getRspInfo() : null;
        andiosBaseActivity.showToastMessage(info != null ? info.getResultDesc() : null);
        this.holder.activity.dismissLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        // User info is reloaded first, and the tip dialog opens only after the indicator is
        // dismissed.
        WithDrawActivity.reloadUserInfo(this.holder.activity);
        this.holder.activity.dismissLoading();
        WithDrawActivity.openTipDialog(this.holder.activity);
    }

    @Override
    public void onFailure(retrofit2.Call<BaseBean<Object>> call, Throwable th) {
        super.onFailure(call, th);
        // A network failure shows the throwable's toString text.
        this.holder.activity.showToastMessage(th.toString());
        this.holder.activity.dismissLoading();
    }

    @Override
    public void onServerError(BaseBean<Object> baseBean) {
        AndiosBaseActivity andiosBaseActivity = this.holder.activity;
        BaseBean.rspInfoBean rspInfo = baseBean != null ? baseBean.getRspInfo() : null;
        // The server error message is taken from the response info in the same way as in
        // onApiError.
        andiosBaseActivity.showToastMessage(rspInfo != null ? rspInfo.getResultDesc() : null);
        this.holder.activity.dismissLoading();
    }
}
