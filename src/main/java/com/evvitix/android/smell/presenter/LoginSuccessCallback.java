/*
 * Finishes login. It stores the returned session data through AppDataCache, then shows the
 * UserInfo that was sent in the request.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.smell.contract.LoginView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessCallback extends BaseCallback<UserLoginInfoBean> {
    LoginSuccessCallback(LoginPresenterImpl p, UserInfo userInfo) {
        super();
        presenter = p;
        this.userInfo = userInfo;
    }
    final LoginPresenterImpl presenter;
    final UserInfo userInfo;

    @Override public void onSuccess(UserLoginInfoBean userLoginInfoBean) {
        super.onSuccess(userLoginInfoBean);
        // The login type is set to 0 before the null check, so it is written even when the
        // response is null.
        AppDataCache.setLoginType(this.presenter.getContext(),0);
        if (userLoginInfoBean == null) {
            // A null response throws here, so nothing is saved and showUserInfo is never reached.
            Intrinsics.throwNpe();
        }
        AppDataCache.saveUserLoginInfo(this.presenter.getContext(), userLoginInfoBean);
        // The same bean is stored twice: once as an object and once as JSON built by GsonUtils.
        AppDataCache.saveLoginInfo(this.presenter.getContext(), GsonUtils.toJson(userLoginInfoBean));
        this.presenter.getView().showUserInfo(this.userInfo);
    }

    @Override public void onApiError(BaseBean<UserLoginInfoBean> rspBean) {
        super.onApiError(rspBean);
        LoginView view = this.presenter.getView();
        BaseBean.rspInfoBean rspInfoBean = rspBean == null ? null : rspBean.getRspInfo();
        view.showToast(rspInfoBean != null ? rspInfoBean.getResultDesc() : null);
    }

}
