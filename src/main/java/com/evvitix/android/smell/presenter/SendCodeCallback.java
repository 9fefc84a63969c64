/*
 * Reports a resetPassword result. Success calls showCodeSent, and an API error shows the server's
 * resultDesc as a toast, or null when it is absent.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.smell.contract.LoginView;

public final class SendCodeCallback extends BaseCallback<Object> {
    SendCodeCallback(LoginPresenterImpl p) {
        super();
        presenter = p;
    }
    final LoginPresenterImpl presenter;

    @Override public void onSuccess(Object o) {
        super.onSuccess(o);
        this.presenter.getView().showCodeSent();
    }

    @Override public void onApiError(BaseBean<Object> rspBean) {
        super.onApiError(rspBean);
        LoginView view = this.presenter.getView();
        BaseBean.rspInfoBean rspInfoBean = rspBean == null ? null : rspBean.getRspInfo();
        view.showToast(rspInfoBean != null ? rspInfoBean.getResultDesc() : null);
    }

}
