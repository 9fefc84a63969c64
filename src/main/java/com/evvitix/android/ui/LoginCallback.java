/*
 * Handles the app login response. For a non-null body it caches the login info and starts IM
 * login. It also binds the push account. A null body does none of these, so loginIm is not called.
 */
package com.evvitix.android.ui;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

class LoginCallback extends BaseCallback < UserLoginInfoBean > {
    LoginCallback(MainActivity mainActivity, UserInfo userinfo) {
        activity = mainActivity;
        userInfo = userinfo;
    }

    @Override
    public void onSuccess(UserLoginInfoBean loginInfoBean) {
        super.onSuccess(loginInfoBean);
        if (loginInfoBean != null) {
            // The same response is saved in three ways: as the bean, as JSON, and through its OSS
            // endpoint on its own.
            AppDataCache.saveUserLoginInfo(((BaseActivity) activity).context, loginInfoBean);
            AppDataCache.saveLoginInfo(((BaseActivity) activity).context, GsonUtils.toJson(loginInfoBean));
            AppDataCache.saveOssUrl(((BaseActivity) activity).context, loginInfoBean.getOssEndpoint());
            // Starts IM login, whose callback later enables and triggers the offline push token
            // upload.
            activity.loginIm();
            // Binds the push account to evvitixId as a decimal string, taken from the userInfo
            // given at construction, not from the response.
            PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(userInfo
                    .evvitixId), new PushBindCallback(this));
        }
    }

    final MainActivity activity;
    final UserInfo userInfo;
}
