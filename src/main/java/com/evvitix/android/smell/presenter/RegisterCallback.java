/*
 * After a successful registration, logs the user in at once with a UserInfo built from the
 * registration inputs.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.smell.contract.LoginView;
import com.evvitix.android.utils.Md5Utils;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCallback extends BaseCallback<Object> {
    RegisterCallback(LoginPresenterImpl p, String phoneId, String password, String countryCode) {
        presenter = p;
        this.phoneId = phoneId;
        this.password = password;
        this.countryCode = countryCode;
    }
    final LoginPresenterImpl presenter;
    final String phoneId;
    /**
     * Kept unhashed so that the login hash can be rebuilt after the response.
     */
    final String password;
    final String countryCode;

    @Override public void onApiError(BaseBean<Object> rspBean) {
        super.onApiError(rspBean);
        LoginView view = this.presenter.getView();
        BaseBean.rspInfoBean rspInfoBean = rspBean == null ? null : rspBean.getRspInfo();
        view.showToast(rspInfoBean != null ? rspInfoBean.getResultDesc() : null);
    }

    @Override public void onSuccess(Object o) {
        super.onSuccess(o);
        this.presenter.getView().showLoading();
        UserInfo user = new UserInfo();
        user.phoneId = this.phoneId;
        // Must match the value LoginPresenterImpl.register sends, md5(md5(password) + "1a3");
        // otherwise login would send a different credential from the one registered.
        user.password =Md5Utils.md5(Md5Utils.md5(this.password)+"1a3");
        user.countryCode = this.countryCode;
        MyApp mContext = MyApp.mContext;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "MyApp.mContext");
        // The push id is read from the application object, and the expression check throws if
        // MyApp.mContext is null.
        user.pushId = mContext.getPushId();
        this.presenter.login(user);
    }
}
