/*
 * First step of sending a verification code. After submitPhoneRecord succeeds, it carries the
 * original sendCode arguments forward and calls doLogin with the response as the token.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.smell.contract.LoginView;

public final class LoginCallback extends BaseCallback<Object> {
    LoginCallback(LoginPresenterImpl p, int channel, boolean useVoice, String countryCode, String phoneId, int retryCount) {
        this.presenter = p;
        this.channel = channel;
        this.useVoice = useVoice;
        this.countryCode = countryCode;
        this.phoneId = phoneId;
        this.retryCount = retryCount;
    }
    /**
     * Copied from sendCode so that the follow-up sendSmsCode request uses the same values.
     */
    final int channel;
    final boolean useVoice;
    final String countryCode;
    final String phoneId;
    final int retryCount;
    final LoginPresenterImpl presenter;

    @Override public void onApiError(BaseBean<Object> rspBean) {
        super.onApiError(rspBean);
        LoginView view = this.presenter.getView();
        BaseBean.rspInfoBean rspInfoBean = rspBean == null ? null : rspBean.getRspInfo();
        // Shows the server's resultDesc; when the response or its rspInfo is missing, the toast
        // gets null.
        view.showToast(rspInfoBean != null ? rspInfoBean.getResultDesc() : null);
    }

    @Override public void onSuccess(Object data) {
        super.onSuccess(data);
        // The payload is turned into text with String.valueOf, so a null payload becomes the
        // string "null".
        String token = String.valueOf(data);
        if (token != null) {
            LoginPresenterImpl.doLoginFrom(this.presenter, channel, useVoice, countryCode, phoneId, retryCount, token);
        }
    }

}
