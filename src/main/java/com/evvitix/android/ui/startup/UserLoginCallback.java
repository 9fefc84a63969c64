/*
 * Caches a successful login response in AppDataCache in three forms: the bean, its JSON and its
 * OSS endpoint. It then reads the current user back from the cache to decide whether to bind a
 * push account.
 */
package com.evvitix.android.ui.startup;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

/**
 * Handles the login response at startup; startup continues through requestInit whether the
 * login succeeds or fails.
 */
public final class UserLoginCallback
extends BaseCallback<UserLoginInfoBean> {
    final MyStartUpActivity activity;

    UserLoginCallback(MyStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserLoginInfoBean userLoginInfoBean) {
        // The base callback's handling runs first, before anything is cached.
        super.onSuccess(userLoginInfoBean);

        // A null bean skips all caching and throws through Intrinsics.throwNpe(), so requestInit
        // is not reached on that path.
        if (userLoginInfoBean != null) {
            AppDataCache.saveUserLoginInfo(activity.context, userLoginInfoBean);
            AppDataCache.saveLoginInfo(activity.context, GsonUtils.toJson(userLoginInfoBean));
            AppDataCache.saveOssUrl(activity.context, userLoginInfoBean.getOssEndpoint());

            UserInfo userInfo = AppDataCache.getCurrentUserInfo(activity.context);
            // A evvitixId of 0 counts as no user: the stored login info is cleared and no push
            // account is bound.
            if (userInfo != null && userInfo.evvitixId != 0) {
                // The app instance's notified flag is reset to false before binding.
                MyApp.instance.notified = false;
                // The id is bound as its decimal string, for example evvitixId 12345 becomes
                // account "12345"; PushRegisterCallback receives the result of the bind.
                PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(userInfo.evvitixId), new PushRegisterCallback());
            } else {
                AppDataCache.saveLoginInfo(activity.context, null);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }

        MyStartUpActivity.access$requestInit(activity);
    }

    @Override
    public void onFailure(Call<BaseBean<UserLoginInfoBean>> call, Throwable t) {
        // call and t are checked first; if either is null an exception is thrown before
        // super.onFailure and requestInit run.
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(call, t);
        MyStartUpActivity.access$requestInit(activity);
    }
}
