/*
 * Final step of sendCode. A successful sendSmsCode calls showCodeVerified, and an API error shows
 * the server's resultDesc, or null, as a toast.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.smell.contract.LoginView;

public final class VerifyCodeCallback extends BaseCallback<Object> {
    VerifyCodeCallback(LoginPresenterImpl p) {
        super();
        presenter = p;
    }
    final LoginPresenterImpl presenter;


    @Override public void onSuccess(Object ok) {
        super.onSuccess(ok);
        this.presenter.getView().showCodeVerified();
    }

    @Override public void onApiError(BaseBean<Object> rspBean) {
        super.onApiError(rspBean);
        LoginView view = this.presenter.getView();
        BaseBean.rspInfoBean rspInfoBean = rspBean == null ? null : rspBean.getRspInfo();
        view.showToast(rspInfoBean != null ? rspInfoBean.getResultDesc() : null);
    }

}
